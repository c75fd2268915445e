// Sable stand-in.
package dev.ryanhcode.sable.companion.math;

import org.joml.*;

public record Pose3d(Vector3d position, Quaterniond orientation) {
    public Pose3d() { this(new Vector3d(), new Quaterniond()); }
    public Pose3d(Pose3d other) { this(new Vector3d(other.position), new Quaterniond(other.orientation)); }
}
