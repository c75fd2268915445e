// DimensionalSable stand-in.
package dev.egg.registries;

import dev.egg.DimensionalSable;
import java.util.*;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import org.joml.Vector3d;

public class BlockEntityRegistry {
    public static final Map<String, BlockEntityAccessor> FIXERS = new HashMap<>();
    public record BlockEntityInfo(CompoundTag tag, UUID oldSubLevelID, MoveInfo moveInfo) {}
    public record MoveInfo(HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> oldToNewSubLevelMap, Vector3d translation, Level oldDimension, Level newDimension) {}

    public static void PublishCustomFixer(String namespace, String path, BlockEntityAccessor fixer) { FIXERS.put(namespace + ":" + path, fixer); }

    public static CompoundTag fix(BlockEntityInfo info) { return FIXERS.getOrDefault(info.tag().getString("id"), BlockEntityInfo::tag).modifyNBT(info); }
}
