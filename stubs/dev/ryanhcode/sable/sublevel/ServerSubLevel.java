// Sable stand-in.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.plot.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;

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
