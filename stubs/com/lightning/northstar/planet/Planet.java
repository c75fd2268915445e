// Northstar stand-in.
package com.lightning.northstar.planet;

import com.lightning.northstar.planet.data.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public record Planet(ResourceLocation id, List<PlanetDimension> dimensions) {
    public Component getDimensionName(PlanetDimension dimension) { return Component.literal(dimension.name()); }
}
