// Minecraft stand-in.
package net.minecraft.server.level;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private int containerCounter;
    public ServerPlayer(ServerLevel level) { super(Player.TYPE, level); }

    /**
     * Opens the client screen directly, without a packet, and never closes a menu already open,
     * unlike the game.
     */
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buffer);
        Minecraft.getInstance().openMenu(containerMenu.getType(), containerMenu.containerId, provider.getDisplayName(), buffer);
        return OptionalInt.of(containerMenu.containerId);
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) { level().entities.remove(this); moveTo(x, y, z, yRot, xRot); level.addFreshEntity(this); }
}
