// Create stand-in.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.content.redstone.displayLink.*;
import com.simibubi.create.content.redstone.displayLink.target.*;
import com.simibubi.create.foundation.data.CreateRegistrate.BlockBuilder;
import com.tterrag.registrate.util.entry.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.*;

public abstract class DisplaySource {
    public static final Registry<DisplaySource> REGISTRY = new Registry<>();
    public static final Map<Block, DisplaySource> BY_BLOCK = new HashMap<>();
    public abstract List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats);
    public static <B extends Block, P> UnaryOperator<BlockBuilder<B, P>> displaySource(RegistryEntry<DisplaySource, ? extends DisplaySource> source) { return builder -> builder.onRegister(block -> BY_BLOCK.put(block, source.get())); }
}
