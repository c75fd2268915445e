// Minecraft stand-in.
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; clearContent(); }

    @Override public int getContainerSize() { return items.length; }
    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
    @Override public void setChanged() {}
    @Override public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }

    /**
     * Saved stacks keep their slot index here, whereas the game drops slots and refills in order
     * on reading.
     */
    public ListTag createTag(HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.length; i++)
            if (!items[i].isEmpty()) {
                CompoundTag tag = items[i].save(registries);
                tag.putInt("Slot", i);
                list.add(tag);
            }
        return list;
    }

    public void fromTag(ListTag list, HolderLookup.Provider registries) {
        clearContent();
        for (Tag tag : list)
            items[((CompoundTag) tag).getInt("Slot")] = ItemStack.parseOptional(registries, (CompoundTag) tag);
    }
}
