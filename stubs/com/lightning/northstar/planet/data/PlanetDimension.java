// Northstar stand-in.
package com.lightning.northstar.planet.data;

import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record PlanetDimension(ResourceLocation planet, ResourceKey<Level> dimensionId, String name, ResourceKey<Level> dimensionAbove, ResourceKey<Level> dimensionBelow, float heatShieldingPerBlock) {
    public float heatShieldingRequirement(int blockCount) { return heatShieldingPerBlock * blockCount; }
}
