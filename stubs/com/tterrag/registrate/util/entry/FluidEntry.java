// Stand-in for Registrate's FluidEntry: only the fluid's bucket.
package com.tterrag.registrate.util.entry;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public record FluidEntry(Supplier<Item> bucket) {
    public Optional<Item> getBucket() { return Optional.ofNullable(bucket.get()); }
}
