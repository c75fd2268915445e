// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryEntry<R, T extends R> implements Supplier<T> {
    private final Supplier<? extends T> value;

    /**
     * Drops the id, whereas Registrate's entry keeps it for getId().
     */
    public RegistryEntry(ResourceLocation id, Supplier<? extends T> value) { this.value = value; }

    @Override public T get() { return value.get(); }
}
