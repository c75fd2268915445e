// Stand-in for Sable's Pose3d: a position and an orientation.
package dev.ryanhcode.sable.companion.math;

import org.joml.*;

public class Pose3d {
    private final Vector3d position = new Vector3d();
    private final Quaterniond orientation = new Quaterniond();
    public Pose3d() {}

    public Pose3d(Pose3d other) { position.set(other.position); orientation.set(other.orientation); }

    public Vector3d position() { return position; }
    public Quaterniond orientation() { return orientation; }
}
