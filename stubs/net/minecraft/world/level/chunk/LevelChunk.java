// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk implements BlockGetter {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }

    public void findBlocks(Predicate<BlockState> predicate, BiConsumer<BlockPos, BlockState> output) {
        new HashMap<>(level.blocks).forEach((p, state) -> {
            if (new ChunkPos(p).equals(pos) && predicate.test(state))
                output.accept(p, state);
        });
    }

    @Override public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }
    @Override public BlockEntity getBlockEntity(BlockPos p) { return level.getBlockEntity(p); }
}
