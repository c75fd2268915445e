// Northstar stand-in.
package com.lightning.northstar.planet;

import com.lightning.northstar.planet.data.PlanetDimension;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Planet(ResourceLocation id, List<PlanetDimension> dimensions) {
    public Component getDimensionName(PlanetDimension dimension) { return Component.literal(dimension.name()); }
}
