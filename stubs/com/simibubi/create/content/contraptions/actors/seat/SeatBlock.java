// Create stand-in.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class SeatBlock extends Block {
    public SeatBlock(Properties properties) { super(properties); }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        sitDown(level, pos, player);
        return InteractionResult.SUCCESS;
    }

    public static void sitDown(Level level, BlockPos pos, Entity entity) {
        SeatEntity seat = new SeatEntity(SeatEntity.TYPE, level);
        seat.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(seat);
        entity.startRiding(seat);
    }
}
