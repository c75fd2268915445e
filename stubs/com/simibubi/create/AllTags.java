// Create stand-in.
package com.simibubi.create;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class AllTags {
    public enum AllBlockTags {
        /**
         * Create's enum defines many more tags.
         */
        SAFE_NBT;
        public final TagKey<Block> tag = TagKey.create(ResourceLocation.fromNamespaceAndPath("create", name().toLowerCase()));
    }
}
