// Minecraft stand-in.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public record LevelChunk(Level level, ChunkPos pos) implements BlockGetter {
    public void findBlocks(Predicate<BlockState> predicate, BiConsumer<BlockPos, BlockState> output) {
        new HashMap<>(level.blocks).forEach((p, state) -> {
            if (new ChunkPos(p).equals(pos) && predicate.test(state))
                output.accept(p, state);
        });
    }

    /**
     * Reads the level directly, while a Minecraft chunk reads only its own sections.
     */
    @Override public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }
    @Override public BlockEntity getBlockEntity(BlockPos p) { return level.getBlockEntity(p); }
}
