// Stand-in for Create's SeatBlock.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class SeatBlock extends Block {
    public SeatBlock(Properties properties) { super(properties); }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        sitDown(level, pos, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void updateEntityAfterFallOn(BlockGetter level, Entity entity) {
        BlockPos pos = entity.blockPosition();
        if (!(entity instanceof Player) && level.getBlockState(pos).getBlock() == this)
            sitDown(entity.level(), pos, entity);
    }

    public static void sitDown(Level level, BlockPos pos, Entity entity) {
        SeatEntity seat = new SeatEntity(SeatEntity.TYPE, level);
        seat.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(seat);
        entity.startRiding(seat);
    }
}
