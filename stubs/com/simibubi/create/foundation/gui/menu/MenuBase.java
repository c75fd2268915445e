// Create stand-in.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class MenuBase<T> extends AbstractContainerMenu {
    public Inventory playerInventory;
    public T contentHolder;

    protected MenuBase(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) { super(type, id); init(inv, createOnClient(extraData)); }
    protected MenuBase(MenuType<?> type, int id, Inventory inv, T contentHolder) { super(type, id); init(inv, contentHolder); }

    protected void init(Inventory inv, T contentHolder) {
        playerInventory = inv;
        this.contentHolder = contentHolder;
        initAndReadInventory(contentHolder);
        addSlots();
    }

    protected abstract T createOnClient(RegistryFriendlyByteBuf extraData);
    protected abstract void initAndReadInventory(T contentHolder);
    protected abstract void addSlots();
    protected abstract void saveData(T contentHolder);

    protected void addPlayerSlots(int x, int y) {
        // The three rows of the inventory, then the hotbar below them.
        for (int slot = 9; slot < 45; slot++)
            addSlot(new Slot(playerInventory, slot % 36, x + slot % 9 * 18, slot < 36 ? y + (slot / 9 - 1) * 18 : y + 58));
    }

    /**
     * Skips the base removed(), which in Minecraft gives the item held on the cursor back to the
     * player.
     */
    @Override public void removed(Player player) { saveData(contentHolder); }
}
