// DimensionalSable stand-in.
package dev.egg.registries;

import net.minecraft.nbt.CompoundTag;

public interface BlockEntityAccessor { CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info); }
