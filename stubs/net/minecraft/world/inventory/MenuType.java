// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public record MenuType<T extends AbstractContainerMenu>(Factory<T> factory, ScreenFactory<T> screen) {
    public T create(int id, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(id, inventory, data); }
    public interface Factory<T> { T create(int id, Inventory inventory, RegistryFriendlyByteBuf data); }
    /**
     * The screen factory lives on the type here, while Minecraft registers screens separately in
     * MenuScreens.
     */
    public interface ScreenFactory<T extends AbstractContainerMenu> { AbstractContainerScreen<T> create(T menu, Inventory inventory, Component title); }
    @Override public boolean equals(Object o) { return this == o; }
    @Override public int hashCode() { return System.identityHashCode(this); }
}
