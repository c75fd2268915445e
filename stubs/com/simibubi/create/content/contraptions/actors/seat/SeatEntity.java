// Create stand-in.
package com.simibubi.create.content.contraptions.actors.seat;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SeatEntity extends Entity {
    public static final EntityType<SeatEntity> TYPE = EntityType.register("create:seat", SeatEntity::new);
    public SeatEntity(EntityType<?> type, Level level) { super(type, level); }
}
