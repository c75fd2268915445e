// Stand-in for DimensionalSable's BlockEntityRegistry.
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

    /**
     * Each old sub-level id maps to its copy's id and the block offset from the old plot to the new one.
     */
    public record MoveInfo(HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> oldToNewSubLevelMap, Vector3d translation, Level oldDimension, Level newDimension) {}
    public static void PublishCustomFixer(String namespace, String BlockEntityLocation, BlockEntityAccessor blockEntityAccessor) { FIXERS.put(namespace + ":" + BlockEntityLocation, blockEntityAccessor); }

    public static CompoundTag fix(BlockEntityInfo info) {
        BlockEntityAccessor fixer = FIXERS.get(info.tag().getString("id"));
        return fixer == null ? info.tag() : fixer.modifyNBT(info);
    }
}
