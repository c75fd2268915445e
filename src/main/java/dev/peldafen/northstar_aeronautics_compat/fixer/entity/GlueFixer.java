/*
 * Shifts a saved entity's Pos list by the offset mapped for its old sub-level, drops its id key,
 * and returns the same tag it edited in place.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.entity;

import dev.egg.registries.BlockEntityRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;

public class GlueFixer extends EntityFixer {
    @Override
    public CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info)
    {
        // CompoundTag.get returns the stored list itself, so the setTag calls below change
        // info.tag() directly.
        ListTag pos = (ListTag)info.tag().get("Pos");
        info.tag().remove("id");
        // Each axis adds the second element of the pair mapped from the old sub-level ID; for
        // example, a Pos x of 1.5 with an offset x of 10 becomes 11.5.
        double x = pos.getDouble(0) + info.moveInfo().oldToNewSubLevelMap().get(info.oldSubLevelID()).second().getX();
        double y = pos.getDouble(1) + info.moveInfo().oldToNewSubLevelMap().get(info.oldSubLevelID()).second().getY();
        double z = pos.getDouble(2) + info.moveInfo().oldToNewSubLevelMap().get(info.oldSubLevelID()).second().getZ();
        pos.setTag(0, DoubleTag.valueOf(x));
        pos.setTag(1, DoubleTag.valueOf(y));
        pos.setTag(2, DoubleTag.valueOf(z));
        return info.tag();
    }
}
