// Minecraft stand-in.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;

public record DataComponentType<T>(String id, Function<T, Tag> save, Function<Tag, T> load) {
    public static final Map<String, DataComponentType<?>> BY_ID = new HashMap<>();
    public DataComponentType { BY_ID.put(id, this); }
}
