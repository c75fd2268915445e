// Create stand-in.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();
    BlockEntityType<? extends T> getBlockEntityType();

    default T getBlockEntity(BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return getBlockEntityClass().isInstance(blockEntity) ? getBlockEntityClass().cast(blockEntity) : null;
    }

    default void withBlockEntityDo(BlockGetter level, BlockPos pos, Consumer<T> action) { Optional.ofNullable(getBlockEntity(level, pos)).ifPresent(action); }

    @Override default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }

    /**
     * This stub always returns a ticker, which ticks only SmartBlockEntity instances, while Create
     * returns one only when the block entity class is a SmartBlockEntity and returns null
     * otherwise.
     */
    @Override
    default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        return (l, pos, s, blockEntity) -> {
            if (blockEntity instanceof SmartBlockEntity smart)
                smart.tick();
        };
    }

    static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        if (state.getBlock() == newState.getBlock())
            return;
        if (level.getBlockEntity(pos) instanceof SmartBlockEntity smart)
            smart.destroy();
        level.removeBlockEntity(pos);
    }
}
