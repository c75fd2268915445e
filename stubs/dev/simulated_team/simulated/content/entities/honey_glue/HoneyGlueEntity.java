// Simulated's honey glue stand-in.
package dev.simulated_team.simulated.content.entities.honey_glue;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class HoneyGlueEntity extends Entity {
    public static final EntityType<HoneyGlueEntity> TYPE = EntityType.register("simulated:honey_glue", HoneyGlueEntity::new);
    public HoneyGlueEntity(EntityType<?> type, Level level) { super(type, level); }
}
