// Stand-in for Create's DisplayLinkContext.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record DisplayLinkContext(Level level, BlockPos sourcePos) {
    public BlockEntity getSourceBlockEntity() { return level.getBlockEntity(sourcePos); }
}
