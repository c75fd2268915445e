// Northstar stand-in.
package com.lightning.northstar.planet;

import com.lightning.northstar.planet.data.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class PlanetTracker {
    private final Map<ResourceLocation, Planet> planets = new LinkedHashMap<>();
    private final Map<ResourceKey<Level>, PlanetDimension> dimensions = new LinkedHashMap<>();

    public void register(Planet planet) {
        planets.put(planet.id(), planet);
        planet.dimensions().forEach(dimension -> dimensions.put(dimension.dimensionId(), dimension));
    }

    public Collection<PlanetDimension> getDimensions() { return dimensions.values(); }
    public Planet getPlanetById(ResourceLocation id) { return planets.get(id); }
    public PlanetDimension getDimensionByLevel(ResourceKey<Level> level) { return dimensions.get(level); }
    public PlanetDimension getDimensionByLevel(ResourceLocation level) { return getDimensionByLevel(ResourceKey.create(Registries.DIMENSION, level)); }
    public Planet getPlanetByLevel(ResourceKey<Level> level) { return dimensions.containsKey(level) ? planets.get(dimensions.get(level).planet()) : null; }
}
