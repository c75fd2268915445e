// Sable's physics system stand-in.
package dev.ryanhcode.sable.sublevel.system;

import dev.ryanhcode.sable.sublevel.*;
import net.minecraft.server.level.*;
import org.joml.*;

public class SubLevelPhysicsSystem {
    public static SubLevelPhysicsSystem get(ServerLevel level) { return new SubLevelPhysicsSystem(); }
    public SubLevelPhysicsSystem getPipeline() { return this; }

    public void teleport(ServerSubLevel subLevel, Vector3d position, Quaterniond orientation) {
        subLevel.logicalPose().position().set(position);
        subLevel.logicalPose().orientation().set(orientation);
    }
}
