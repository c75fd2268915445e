// Stand-in for Create's GantryContraptionEntity.
package com.simibubi.create.content.contraptions.gantry;

import com.simibubi.create.content.contraptions.*;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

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
}
