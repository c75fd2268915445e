// Northstar's block tags stand-in.
package com.lightning.northstar.content;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class NorthstarTags {
    public enum NorthstarBlockTags {
        TIER_1_HEAT_RESISTANCE, TIER_2_HEAT_RESISTANCE, TIER_3_HEAT_RESISTANCE;
        public final TagKey<Block> tag = TagKey.create(ResourceLocation.fromNamespaceAndPath("northstar", name().toLowerCase()));
        public boolean matches(BlockState state) { return state.is(tag); }
    }
}
