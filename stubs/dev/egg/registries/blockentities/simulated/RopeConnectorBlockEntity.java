// Stand-in for DimensionalSable's fixer of Create Simulated's rope connector.
package dev.egg.registries.blockentities.simulated;

import dev.egg.DimensionalSable;
import dev.egg.registries.*;
import java.util.UUID;
import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;

public class RopeConnectorBlockEntity implements BlockEntityAccessor {
    @Override
    public CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info) {
        CompoundTag tag = info.tag();
        UUID target = tag.getUUID("TargetSubLevel");
        DimensionalSable.Pair<UUID, Vec3i> moved = info.moveInfo().oldToNewSubLevelMap().get(target);
        if (moved == null)
            return tag;
        Vec3i offset = moved.second();
        BlockPos end = NBTHelper.readBlockPos(tag, "Target");
        NBTHelper.writeBlockPos(tag, "Target", new BlockPos(end.getX() + offset.getX(), end.getY() + offset.getY(), end.getZ() + offset.getZ()));
        tag.putUUID("TargetSubLevel", moved.first());
        return tag;
    }
}
