// Create stand-in.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public record DisplayLinkContext(Level level, BlockPos sourcePos) {
    public BlockEntity getSourceBlockEntity() { return level.getBlockEntity(sourcePos); }
}
