// Northstar's data components stand-in.
package com.lightning.northstar.content;

import com.lightning.northstar.contraption.rocket.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;

public class NorthstarDataComponents {
    public static final DataComponentType<RocketDestination> RETURN_DESTINATION = new DataComponentType<>("northstar:return_destination", RocketDestination::toTag, tag -> RocketDestination.fromTag((CompoundTag) tag));
}
