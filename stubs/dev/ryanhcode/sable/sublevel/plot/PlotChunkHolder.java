// Sable stand-in.
package dev.ryanhcode.sable.sublevel.plot;

import net.minecraft.world.level.chunk.*;

public record PlotChunkHolder(LevelChunk getChunk) {}
