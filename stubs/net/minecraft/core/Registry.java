// Stand-in for Minecraft's Registry: values by id and ids by value.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        ((Registry<Object>) registry).byId.put(id, value);
        ((Registry<Object>) registry).byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
}
