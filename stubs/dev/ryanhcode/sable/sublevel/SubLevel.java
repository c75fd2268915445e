// Sable stand-in.
package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.plot.*;
import java.util.*;
import net.minecraft.world.level.*;
import org.joml.*;

public abstract class SubLevel {
    private final UUID id = UUID.randomUUID();
    private final Pose3d pose;
    private String name;
    public final Set<SubLevel> connections = new LinkedHashSet<>();
    protected SubLevel(Pose3d pose) { this.pose = pose; }
    public abstract Level getLevel();
    public abstract LevelPlot getPlot();
    public UUID getUniqueId() { return id; }
    public Pose3d logicalPose() { return pose; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    // The plot's blocks, placed at the logical position.
    public BoundingBox3d boundingBox() {
        var center = getPlot().getCenterBlock();
        Vector3d half = new Vector3d(), c = pose.position();
        for (var pos : getLevel().blocks.keySet())
            if (getPlot().contains(pos))
                half.max(new Vector3d(pos.getX() - center.getX(), pos.getY() - center.getY(), pos.getZ() - center.getZ()).absolute().add(1, 1, 1));
        return new BoundingBox3d(c.x - half.x, c.y - half.y, c.z - half.z, c.x + half.x, c.y + half.y, c.z + half.z);
    }
}
