// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    public static final EntityType<Player> TYPE = EntityType.register("player", Player::new);
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    /**
     * Registered as a plain, creatable entity type, whereas Minecraft's Player class is abstract.
     */
    public Player(EntityType<?> type, Level level) { super(type, level); }
    public Inventory getInventory() { return inventory; }
}
