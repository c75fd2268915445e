// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> implements ItemLike {
    public ItemEntry(ResourceLocation id, Supplier<? extends T> value) { super(id, value); }
    public boolean isIn(ItemStack stack) { return stack.is(get()); }
    public ItemStack asStack(int count) { return new ItemStack(get(), count); }
    @Override public Item asItem() { return get(); }
}
