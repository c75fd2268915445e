// Minecraft stand-in.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation location, Set<T> values) {
    /**
     * Members sit in the key, not in registry tags.
     */
    public static <T> TagKey<T> create(ResourceLocation location) { return new TagKey<>(location, new HashSet<>()); }
}
