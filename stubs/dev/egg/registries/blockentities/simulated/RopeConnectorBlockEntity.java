// DimensionalSable's rope connector fixer stand-in.
package dev.egg.registries.blockentities.simulated;

import dev.egg.registries.*;
import net.createmod.catnip.nbt.*;
import net.minecraft.nbt.*;

public class RopeConnectorBlockEntity implements BlockEntityAccessor {
    @Override
    public CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info) {
        CompoundTag tag = info.tag();
        var moved = info.moveInfo().oldToNewSubLevelMap().get(tag.getUUID("TargetSubLevel"));
        if (moved == null)
            return tag;
        var offset = moved.second();
        tag.put("Target", NbtUtils.writeBlockPos(NBTHelper.readBlockPos(tag, "Target").offset(offset.getX(), offset.getY(), offset.getZ())));
        tag.putUUID("TargetSubLevel", moved.first());
        return tag;
    }
}
