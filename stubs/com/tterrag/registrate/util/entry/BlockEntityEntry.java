// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityEntry<T extends BlockEntity> extends RegistryEntry<BlockEntityType<?>, BlockEntityType<T>> {
    public BlockEntityEntry(ResourceLocation id, Supplier<BlockEntityType<T>> value) { super(id, value); }
}
