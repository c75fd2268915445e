// Northstar's rocket station menu stand-in.
package com.lightning.northstar.block.tech.rocket_station;

import com.lightning.northstar.content.*;
import com.lightning.northstar.contraption.rocket.*;
import com.lightning.northstar.planet.*;
import com.lightning.northstar.planet.data.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class RocketStationMenu {
    public record DimensionEntry(PlanetDimension dimension, Component text) {}

    public static List<DimensionEntry> getPossibleDestinations(PlanetTracker tracker, ItemStack stack) {
        RocketDestination ticket = NorthstarItems.RETURN_TICKET.isIn(stack) ? stack.get(NorthstarDataComponents.RETURN_DESTINATION) : null;
        return tracker.getDimensions().stream().filter(d -> NorthstarItems.SPACE_ATLAS.isIn(stack) || ticket != null && d.dimensionId() == ticket.dimKey())
            .map(d -> new DimensionEntry(d, tracker.getPlanetById(d.planet()).getDimensionName(d))).toList();
    }

    public static boolean validateDestination(PlanetTracker tracker, ItemStack stack, RocketDestination destination) {
        return destination == null || getPossibleDestinations(tracker, stack).stream().anyMatch(e -> e.dimension().dimensionId() == destination.dimKey());
    }
}
