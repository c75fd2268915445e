// Sable stand-in.
package dev.ryanhcode.sable.api;

import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import org.joml.*;

public class SubLevelHelper {
    private static final Map<Entity, SubLevel> TRACKING = new WeakHashMap<>();

    public static Collection<SubLevel> getConnectedChain(SubLevel subLevel) {
        List<SubLevel> chain = new ArrayList<>(List.of(subLevel));
        for (int i = 0; i < chain.size(); i++)
            for (SubLevel next : chain.get(i).connections)
                if (!chain.contains(next))
                    chain.add(next);
        return chain;
    }

    public static void pushEntityLocal(SubLevel subLevel, Entity entity) { TRACKING.put(entity, subLevel); }

    public SubLevel getTrackingOrVehicleSubLevel(Entity entity) { return TRACKING.getOrDefault(entity, TRACKING.get(entity.getVehicle())); }

    public SubLevel getContaining(BlockEntity blockEntity) { return containing(blockEntity.getLevel(), blockEntity.getBlockPos()); }
    public Iterable<SubLevel> getAllIntersecting(Level level, BoundingBox3d box) { return in(level).filter(s -> s.boundingBox().intersects(box)).toList(); }

    public Vec3 projectOutOfSubLevel(Level level, Vec3 point) {
        SubLevel subLevel = containing(level, BlockPos.containing(point.x, point.y, point.z));
        if (subLevel == null)
            return point;
        BlockPos c = subLevel.getPlot().getCenterBlock();
        Vector3d v = subLevel.logicalPose().orientation().transform(new Vector3d(point.x - c.getX() - 0.5, point.y - c.getY(), point.z - c.getZ() - 0.5)).add(subLevel.logicalPose().position());
        return new Vec3(v.x, v.y, v.z);
    }

    private static SubLevel containing(Level level, BlockPos pos) { return in(level).filter(s -> s.getPlot().contains(pos)).findFirst().orElse(null); }

    private static Stream<SubLevel> in(Level level) {
        return level instanceof ServerLevel serverLevel ? StreamSupport.stream(ServerSubLevelContainer.getContainer(serverLevel).getAllSubLevels().spliterator(), false).map(SubLevel.class::cast) : Stream.empty();
    }
}
