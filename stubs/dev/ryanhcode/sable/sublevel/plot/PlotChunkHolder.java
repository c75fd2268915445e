// Stand-in for Sable's PlotChunkHolder.
package dev.ryanhcode.sable.sublevel.plot;

import net.minecraft.world.level.chunk.LevelChunk;

public record PlotChunkHolder(LevelChunk getChunk) {}
