// Sable stand-in.
package dev.ryanhcode.sable.sublevel.plot;

import dev.ryanhcode.sable.sublevel.*;
import net.minecraft.core.*;

public class ServerLevelPlot extends LevelPlot {
    private final ServerSubLevel subLevel;

    public ServerLevelPlot(ServerSubLevel subLevel, BlockPos center) { super(subLevel.getLevel(), center); this.subLevel = subLevel; }

    public ServerSubLevel getSubLevel() { return subLevel; }
}
