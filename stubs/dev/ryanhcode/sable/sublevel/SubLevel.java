// Stand-in for Sable's SubLevel.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import org.joml.Vector3d;

public abstract class SubLevel {
    private final UUID id = UUID.randomUUID();
    private final Pose3d pose;
    private String name;
    /**
     * Sub-levels joined to this one, as ropes or joints join them.
     */
    public final Set<SubLevel> connections = new LinkedHashSet<>();
    protected SubLevel(Pose3d pose) { this.pose = pose; }
    public abstract Level getLevel();
    public abstract LevelPlot getPlot();
    public UUID getUniqueId() { return id; }
    public Pose3d logicalPose() { return pose; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * The box of the plot's blocks around its centre block, placed at the logical position.
     */
    public BoundingBox3d boundingBox() {
        double[] half = new double[3];
        for (BlockPos pos : getLevel().blocks.keySet())
            if (getPlot().contains(pos)) {
                BlockPos d = pos.subtract(getPlot().getCenterBlock());
                half[0] = Math.max(half[0], Math.abs(d.getX()) + 1);
                half[1] = Math.max(half[1], Math.abs(d.getY()) + 1);
                half[2] = Math.max(half[2], Math.abs(d.getZ()) + 1);
            }
        Vector3d c = pose.position();
        return new BoundingBox3d(c.x - half[0], c.y - half[1], c.z - half[2], c.x + half[0], c.y + half[1], c.z + half[2]);
    }
}
