// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public ClientLevel level;
    public Player player;
    public AbstractContainerScreen<?> screen;
    private MinecraftServer server;
    public static Minecraft getInstance() { return INSTANCE; }
    public MinecraftServer getSingleplayerServer() { return server; }

    // Joins as the given server player: the client gets a copy of that player's level.
    public void join(ServerPlayer serverPlayer) {
        server = ((ServerLevel) serverPlayer.level()).getServer();
        level = new ClientLevel((ServerLevel) serverPlayer.level());
        player = new Player(Player.TYPE, level);
        player.setUUID(serverPlayer.getUUID());
        level.addFreshEntity(player);
    }

    public void disconnect() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(player));
        setScreen(null);
        level = null;
        player = null;
    }

    public <M extends AbstractContainerMenu> void openMenu(MenuType<M> type, int id, Component title, RegistryFriendlyByteBuf data) {
        if (player == null)
            return;
        M menu = type.create(id, player.getInventory(), data);
        player.containerMenu = menu;
        setScreen(type.screen().create(menu, player.getInventory(), title));
    }

    public void setScreen(AbstractContainerScreen<?> screen) {
        if (this.screen != null)
            this.screen.removed();
        this.screen = screen;
        // The screen is always sized 320 by 240 here, where the game uses the scaled window size.
        if (screen != null)
            screen.init(this, 320, 240);
    }
}
