// Create stand-in.
package com.simibubi.create.content.contraptions.gantry;

import com.simibubi.create.content.contraptions.*;
import net.createmod.catnip.nbt.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class GantryContraptionEntity extends AbstractContraptionEntity {
    public static final EntityType<GantryContraptionEntity> TYPE = EntityType.register("create:gantry_contraption", GantryContraptionEntity::new);
    public Direction movementAxis;
    public GantryContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

    public static GantryContraptionEntity create(Level level, Contraption contraption, Direction movementAxis) {
        GantryContraptionEntity entity = new GantryContraptionEntity(TYPE, level);
        entity.setContraption(contraption);
        entity.movementAxis = movementAxis;
        return entity;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putString("GantryAxis", movementAxis.name()); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); movementAxis = NBTHelper.readEnum(tag, "GantryAxis", Direction.class); }
}
