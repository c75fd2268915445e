// Sable stand-in.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.plot.ServerLevelPlot;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class ServerSubLevel extends SubLevel {
    private final ServerLevel level;
    private final ServerLevelPlot plot;

    public ServerSubLevel(ServerLevel level, BlockPos plotCenter, Pose3d pose) {
        super(pose);
        this.level = level;
        this.plot = new ServerLevelPlot(this, plotCenter);
    }

    @Override public ServerLevel getLevel() { return level; }
    @Override public ServerLevelPlot getPlot() { return plot; }
}
