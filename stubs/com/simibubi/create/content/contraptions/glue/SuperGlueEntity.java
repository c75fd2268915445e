// Create stand-in.
package com.simibubi.create.content.contraptions.glue;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SuperGlueEntity extends Entity {
    public static final EntityType<SuperGlueEntity> TYPE = EntityType.register("create:super_glue", SuperGlueEntity::new);
    public SuperGlueEntity(EntityType<?> type, Level level) { super(type, level); }
}
