// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public record FluidEntry(Supplier<Item> bucket) {
    public Optional<Item> getBucket() { return Optional.ofNullable(bucket.get()); }
}
