// DimensionalSable stand-in.
package dev.egg.registries;

import dev.egg.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import org.joml.*;

public class BlockEntityRegistry {
    public static final Map<String, BlockEntityAccessor> FIXERS = new HashMap<>();
    public record BlockEntityInfo(CompoundTag tag, UUID oldSubLevelID, MoveInfo moveInfo) {}
    public record MoveInfo(HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> oldToNewSubLevelMap, Vector3d translation, Level oldDimension, Level newDimension) {}

    public static void PublishCustomFixer(String namespace, String path, BlockEntityAccessor fixer) { FIXERS.put(namespace + ":" + path, fixer); }

    public static CompoundTag fix(BlockEntityInfo info) { return FIXERS.getOrDefault(info.tag().getString("id"), BlockEntityInfo::tag).modifyNBT(info); }
}
