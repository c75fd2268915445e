// Stand-in for Registrate's MenuBuilder.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.MenuEntry;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuBuilder<T extends AbstractContainerMenu> {
    private final CreateRegistrate owner;
    private final ResourceLocation id;
    private final ForgeMenuFactory<T> factory;
    private final NonNullSupplier<MenuType.ScreenFactory<T>> screenFactory;

    public MenuBuilder(CreateRegistrate owner, String name, ForgeMenuFactory<T> factory, NonNullSupplier<MenuType.ScreenFactory<T>> screenFactory) {
        this.owner = owner;
        this.id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        this.factory = factory;
        this.screenFactory = screenFactory;
    }

    /**
     * The screen is registered too, as Registrate does on the client.
     */
    @SuppressWarnings("unchecked")
    public MenuEntry<T> register() {
        MenuEntry<T> entry = new MenuEntry<>(id, () -> (MenuType<T>) BuiltInRegistries.MENU.get(id));
        owner.addRegistration(3, () -> Registry.register(BuiltInRegistries.MENU, id, new MenuType<T>((windowId, inv, buf) -> factory.create(entry.get(), windowId, inv, buf), screenFactory.get())));
        return entry;
    }

    public interface ForgeMenuFactory<T extends AbstractContainerMenu> {
        T create(MenuType<T> type, int windowId, Inventory inv, RegistryFriendlyByteBuf buf);
    }
}
