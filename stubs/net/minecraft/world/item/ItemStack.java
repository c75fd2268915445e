// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

@SuppressWarnings("unchecked")
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public void setCount(int count) { this.count = count; }
    /**
     * Reads only this stack's own map, so an item's default components are never seen, unlike
     * Minecraft, which falls back to the item's defaults.
     */
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.components.equals(b.components); }
    @Override public String toString() { return (isEmpty() ? 0 : count) + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
    /**
     * An empty stack is copied into a new stack here, where Minecraft returns EMPTY.
     */
    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.components.putAll(components); return copy; }

    // Components without a codec are not saved.
    public CompoundTag save(HolderLookup.Provider registries) {
        // An empty stack is written like any other in this stub, while Minecraft throws when asked
        // to encode an empty stack.
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        components.forEach((type, value) -> {
            if (type.save() != null)
                tag.put(type.id(), ((DataComponentType<Object>) type).save().apply(value));
        });
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        DataComponentType.BY_ID.forEach((id, type) -> {
            if (tag.contains(id))
                stack.set((DataComponentType<Object>) type, type.load().apply(tag.get(id)));
        });
        return stack;
    }
}
