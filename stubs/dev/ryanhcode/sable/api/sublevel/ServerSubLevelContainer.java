// Sable stand-in.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.*;
import dev.ryanhcode.sable.sublevel.storage.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class ServerSubLevelContainer {
    private static final Map<ServerLevel, ServerSubLevelContainer> CONTAINERS = new WeakHashMap<>();
    private final ServerLevel level;
    private final List<ServerSubLevel> subLevels = new ArrayList<>();
    private int plots;
    private ServerSubLevelContainer(ServerLevel level) { this.level = level; }
    public static ServerSubLevelContainer getContainer(ServerLevel level) { return CONTAINERS.computeIfAbsent(level, ServerSubLevelContainer::new); }
    public ServerLevel getLevel() { return level; }

    // Those present at the call, less those removed meanwhile.
    public Iterable<ServerSubLevel> getAllSubLevels() {
        List<ServerSubLevel> present = List.copyOf(subLevels);
        return () -> present.stream().filter(subLevels::contains).iterator();
    }

    public SubLevel allocateNewSubLevel(Pose3d pose) {
        ServerSubLevel subLevel = new ServerSubLevel(level, new BlockPos(1_000_000 + 1024 * plots++, 64, 1_000_000), new Pose3d(pose));
        subLevels.add(subLevel);
        return subLevel;
    }

    // Clears the plot without break effects.
    public void removeSubLevel(SubLevel subLevel, SubLevelRemovalReason reason) {
        var plot = subLevel.getPlot();
        subLevels.remove(subLevel);
        level.blocks.keySet().removeIf(plot::contains);
        level.blockEntities.keySet().stream().filter(plot::contains).toList().forEach(level::removeBlockEntity);
        for (Entity entity : level.getAllEntities())
            if (plot.contains(entity.blockPosition()))
                entity.remove(Entity.RemovalReason.DISCARDED);
    }
}
