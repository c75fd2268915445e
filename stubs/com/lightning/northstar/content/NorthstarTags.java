// Northstar's block tags stand-in.
package com.lightning.northstar.content;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class NorthstarTags {
    public enum NorthstarBlockTags {
        TIER_1_HEAT_RESISTANCE, TIER_2_HEAT_RESISTANCE, TIER_3_HEAT_RESISTANCE;
        public final TagKey<Block> tag = TagKey.create(ResourceLocation.fromNamespaceAndPath("northstar", name().toLowerCase()));
        public boolean matches(BlockState state) { return state.is(tag); }
    }
}
