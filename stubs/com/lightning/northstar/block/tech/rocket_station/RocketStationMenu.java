// Stand-in for Northstar's rocket station menu.
package com.lightning.northstar.block.tech.rocket_station;

import com.lightning.northstar.content.*;
import com.lightning.northstar.contraption.rocket.RocketDestination;
import com.lightning.northstar.planet.*;
import com.lightning.northstar.planet.data.PlanetDimension;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RocketStationMenu {
    public record DimensionEntry(PlanetDimension dimension, Component text) {}

    /**
     * An atlas offers every known dimension; a return ticket, the dimension it leads back to.
     */
    public static List<DimensionEntry> getPossibleDestinations(PlanetTracker tracker, ItemStack stack) {
        List<PlanetDimension> dimensions = new ArrayList<>();
        RocketDestination ticket = stack.get(NorthstarDataComponents.RETURN_DESTINATION);
        if (NorthstarItems.SPACE_ATLAS.isIn(stack))
            dimensions.addAll(tracker.getDimensions());
        else if (NorthstarItems.RETURN_TICKET.isIn(stack) && ticket != null && tracker.getDimensionByLevel(ticket.dimKey()) != null)
            dimensions.add(tracker.getDimensionByLevel(ticket.dimKey()));
        List<DimensionEntry> entries = new ArrayList<>();
        for (PlanetDimension dimension : dimensions) {
            Planet planet = tracker.getPlanetById(dimension.planet());
            entries.add(new DimensionEntry(dimension, planet.getDimensionName(dimension)));
        }
        return entries;
    }

    public static boolean validateDestination(PlanetTracker tracker, ItemStack stack, RocketDestination destination) {
        return destination == null || getPossibleDestinations(tracker, stack).stream().anyMatch(e -> e.dimension().dimensionId() == destination.dimKey());
    }
}
