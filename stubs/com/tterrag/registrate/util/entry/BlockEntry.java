// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockEntry<T extends Block> extends RegistryEntry<Block, T> {
    public BlockEntry(ResourceLocation id, Supplier<? extends T> value) { super(id, value); }
}
