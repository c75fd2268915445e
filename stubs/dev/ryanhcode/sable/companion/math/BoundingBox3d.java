// Sable stand-in.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.*;

public record BoundingBox3d(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public BoundingBox3d(Vec3 a, Vec3 b) {
        this(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }

    public double width() { return maxX - minX; }
    public double height() { return maxY - minY; }
    public double length() { return maxZ - minZ; }

    public boolean intersects(BoundingBox3d o) { return minX <= o.maxX && maxX >= o.minX && minY <= o.maxY && maxY >= o.minY && minZ <= o.maxZ && maxZ >= o.minZ; }
}
