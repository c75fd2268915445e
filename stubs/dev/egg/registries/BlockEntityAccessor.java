// DimensionalSable stand-in.
package dev.egg.registries;

import net.minecraft.nbt.*;

public interface BlockEntityAccessor { CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info); }
