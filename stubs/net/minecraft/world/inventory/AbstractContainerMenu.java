// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    /**
     * Does nothing in this stub, where Minecraft's version returns or drops the stack the player
     * is carrying.
     */
    public void removed(Player player) {}

    // The stand-in moves a whole stack into the first empty slot that accepts it.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        for (int n = 0; n < end - start; n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.copy());
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
