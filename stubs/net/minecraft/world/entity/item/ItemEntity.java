// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = EntityType.register("item", (type, level) -> new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY));
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(TYPE, level); setPos(x, y, z); this.item = item; }

    public ItemStack getItem() { return item; }
}
