// Northstar's data components stand-in.
package com.lightning.northstar.content;

import com.lightning.northstar.contraption.rocket.RocketDestination;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;

public class NorthstarDataComponents {
    public static final DataComponentType<RocketDestination> RETURN_DESTINATION = new DataComponentType<>("northstar:return_destination", RocketDestination::toTag, tag -> RocketDestination.fromTag((CompoundTag) tag));
}
