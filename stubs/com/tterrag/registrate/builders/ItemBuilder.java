// Stand-in for Registrate's ItemBuilder.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemBuilder<T extends Item, P> {
    private final CreateRegistrate owner;
    private final P parent;
    private final ItemEntry<T> entry;
    private final Supplier<T> factory;

    @SuppressWarnings("unchecked")
    public ItemBuilder(CreateRegistrate owner, P parent, String name, Supplier<T> factory) {
        this.owner = owner;
        this.parent = parent;
        this.factory = factory;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        this.entry = new ItemEntry<>(id, () -> (T) BuiltInRegistries.ITEM.get(id));
    }

    public ItemBuilder<T, P> recipe(BiConsumer<Supplier<T>, RegistrateRecipeProvider> recipe) {
        owner.addDataGenerator(ProviderType.RECIPE, provider -> recipe.accept(entry, provider));
        return this;
    }

    public P build() {
        owner.addRegistration(1, () -> Registry.register(BuiltInRegistries.ITEM, entry.getId(), factory.get()));
        owner.addToCreativeTab(entry);
        return parent;
    }
}
