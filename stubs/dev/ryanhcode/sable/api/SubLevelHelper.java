// Stand-in for Sable's SubLevelHelper.
package dev.ryanhcode.sable.api;

import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3d;

public class SubLevelHelper {
    private static final Map<Entity, SubLevel> TRACKING = new WeakHashMap<>();

    public static Collection<SubLevel> getConnectedChain(SubLevel subLevel) {
        Set<SubLevel> chain = new LinkedHashSet<>();
        Deque<SubLevel> open = new ArrayDeque<>(List.of(subLevel));
        for (SubLevel next = open.poll(); next != null; next = open.poll())
            if (chain.add(next))
                open.addAll(next.connections);
        return chain;
    }

    public static void pushEntityLocal(SubLevel subLevel, Entity entity) { TRACKING.put(entity, subLevel); }

    public SubLevel getTrackingOrVehicleSubLevel(Entity entity) {
        SubLevel tracking = TRACKING.get(entity);
        return tracking == null && entity.getVehicle() != null ? TRACKING.get(entity.getVehicle()) : tracking;
    }

    public SubLevel getContaining(BlockEntity blockEntity) {
        return blockEntity.getLevel() instanceof ServerLevel level ? inLevel(level).filter(s -> s.getPlot().contains(blockEntity.getBlockPos())).findFirst().orElse(null) : null;
    }

    public Iterable<SubLevel> getAllIntersecting(Level level, BoundingBox3d box) {
        return level instanceof ServerLevel serverLevel ? inLevel(serverLevel).filter(s -> s.boundingBox().intersects(box)).toList() : List.of();
    }

    /**
     * Maps a point in a plot to the world through its sub-level's pose; other points stay.
     */
    public Vec3 projectOutOfSubLevel(Level level, Vec3 point) {
        BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
        SubLevel subLevel = level instanceof ServerLevel serverLevel ? inLevel(serverLevel).filter(s -> s.getPlot().contains(pos)).findFirst().orElse(null) : null;
        if (subLevel == null)
            return point;
        BlockPos c = subLevel.getPlot().getCenterBlock();
        Vector3d v = subLevel.logicalPose().orientation().transform(new Vector3d(point.x - c.getX() - 0.5, point.y - c.getY(), point.z - c.getZ() - 0.5)).add(subLevel.logicalPose().position());
        return new Vec3(v.x, v.y, v.z);
    }

    private static Stream<SubLevel> inLevel(ServerLevel level) {
        return StreamSupport.stream(ServerSubLevelContainer.getContainer(level).getAllSubLevels().spliterator(), false).map(SubLevel.class::cast);
    }
}
