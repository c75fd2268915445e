// Create stand-in.
package com.simibubi.create.content.contraptions;

import net.createmod.catnip.nbt.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ControlledContraptionEntity extends AbstractContraptionEntity {
    public static final EntityType<ControlledContraptionEntity> TYPE = EntityType.register("create:contraption", ControlledContraptionEntity::new);
    public BlockPos controllerPos;
    public ControlledContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

    public static ControlledContraptionEntity create(Level level, BlockPos controllerPos, Contraption contraption) {
        ControlledContraptionEntity entity = new ControlledContraptionEntity(TYPE, level);
        entity.controllerPos = controllerPos;
        entity.setContraption(contraption);
        return entity;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saved relative to the entity's block position; Create's entity saves the absolute
        // controller position under "Controller".
        tag.put("ControllerRelative", NbtUtils.writeBlockPos(controllerPos.subtract(blockPosition())));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        controllerPos = NBTHelper.readBlockPos(tag, "ControllerRelative").offset(blockPosition());
    }
}
