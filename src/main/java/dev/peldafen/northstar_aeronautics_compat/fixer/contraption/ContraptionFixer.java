package dev.peldafen.northstar_aeronautics_compat.fixer.contraption;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;

import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ContraptionFixer {
    /**
     * Moves the saved contraption by its sub-level's plot offset and recreates its entity whole
     * (UUID, position and the rest of its tag) in the destination dimension.
     */
    public Contraption fixContraption(ContraptionFixerRegistry.ContraptionInfo info) {
        moveByPlotOffset(info);
        Level level = info.moveInfo().newDimension();
        AbstractContraptionEntity entity = (AbstractContraptionEntity) EntityType.create(info.tag(), level).filter(info.entityClass()::isInstance).orElseThrow();
        level.addFreshEntity(entity);
        return entity.getContraption();
    }

    /**
     * Standalone fixers finish the job alone: no block fixer runs after them.
     */
    public boolean isStandalone() {
        return false;
    }

    private void moveByPlotOffset(ContraptionFixerRegistry.ContraptionInfo info) {
        Vec3i offset = info.moveInfo().oldToNewSubLevelMap().get(info.oldSublevelID()).second();
        CompoundTag contraption = info.tag().getCompound("Contraption");
        contraption.put("Anchor", NbtUtils.writeBlockPos(NBTHelper.readBlockPos(contraption, "Anchor").offset(offset)));
        ListTag pos = info.tag().getList("Pos", Tag.TAG_DOUBLE);
        pos.setTag(0, DoubleTag.valueOf(pos.getDouble(0) + offset.getX()));
        pos.setTag(1, DoubleTag.valueOf(pos.getDouble(1) + offset.getY()));
        pos.setTag(2, DoubleTag.valueOf(pos.getDouble(2) + offset.getZ()));
    }
}
