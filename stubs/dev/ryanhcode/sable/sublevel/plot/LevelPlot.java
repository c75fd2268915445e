// Sable stand-in.
package dev.ryanhcode.sable.sublevel.plot;

import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.companion.math.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public abstract class LevelPlot {
    public static final int RADIUS = 32;
    protected final Level level;
    private final BlockPos center;
    protected LevelPlot(Level level, BlockPos center) { this.level = level; this.center = center; }
    public BlockPos getCenterBlock() { return center; }

    public BoundingBox3ic getBoundingBox() {
        return new BoundingBox3ic(center.getX() - RADIUS, level.getMinBuildHeight(), center.getZ() - RADIUS, center.getX() + RADIUS - 1, level.getMaxBuildHeight() - 1, center.getZ() + RADIUS - 1);
    }

    public boolean contains(BlockPos pos) { return getBoundingBox().contains(pos.getX(), pos.getY(), pos.getZ()); }

    public Collection<PlotChunkHolder> getLoadedChunks() {
        List<PlotChunkHolder> chunks = new ArrayList<>();
        for (int x = (center.getX() - RADIUS) >> 4; x < (center.getX() + RADIUS) >> 4; x++)
            for (int z = (center.getZ() - RADIUS) >> 4; z < (center.getZ() + RADIUS) >> 4; z++)
                chunks.add(new PlotChunkHolder(new LevelChunk(level, new ChunkPos(x, z))));
        return chunks;
    }

    public Collection<KinematicContraption> getContraptions() {
        return level.entities.stream().filter(e -> e instanceof KinematicContraption && contains(e.blockPosition())).map(KinematicContraption.class::cast).toList();
    }
}
