// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();

    /**
     * A repeated id overwrites here, whereas the game's registry throws.
     */
    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) { registry.byId.put(id, value); registry.byValue.put(value, id); return value; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
}
