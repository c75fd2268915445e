// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public static final EntityType<Player> TYPE = EntityType.register("player", (type, level) -> new Player(type, level));
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public Player(EntityType<?> type, Level level) { super(type, level); }
    public Inventory getInventory() { return inventory; }
}
