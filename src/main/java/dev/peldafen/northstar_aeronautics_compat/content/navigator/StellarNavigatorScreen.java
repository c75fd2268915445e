/*
 * Client screen for the navigator menu. init copies the item in slot 0 and asks the client tracker
 * for its destinations, adding one button for each. Each button sends an edit packet with the
 * block's position and that destination. containerTick rebuilds the buttons when slot 0 changes.
 * render looks up the block entity's current destination in the same options list to name it.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.block.tech.rocket_station.RocketStationMenu;
import com.lightning.northstar.contraption.rocket.RocketDestination;

import dev.peldafen.northstar_aeronautics_compat.data.Lang;
import dev.peldafen.northstar_aeronautics_compat.network.StellarNavigatorEditPacket;

import java.util.List;

import net.createmod.catnip.platform.CatnipServices;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * One button for each destination that the item in slot 0 offers; picking one sends it to the
 * server. Below them, the current destination.
 */
public class StellarNavigatorScreen extends AbstractContainerScreen<StellarNavigatorMenu> {
    /**
     * Empty until init runs, so render before init always shows "No destination".
     */
    private List<RocketStationMenu.DimensionEntry> options = List.of();
    /**
     * Holds a copy, so later changes to slot 0 show up as a difference in containerTick.
     */
    private ItemStack shownItem = ItemStack.EMPTY;

    public StellarNavigatorScreen(StellarNavigatorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        shownItem = menu.contentHolder.container().getItem(0).copy();
        options = RocketStationMenu.getPossibleDestinations(NorthstarLevel.CLIENT_TRACKER, shownItem);
        for (int i = 0; i < options.size(); i++) {
            // Only the dimension id is filled in; the other two fields of the destination stay
            // null.
            RocketDestination destination = new RocketDestination(options.get(i).dimension().dimensionId().location(), null, null);
            // Each button captures its own destination, so pressing it later sends the option it
            // was built for even after the loop has moved on.
            addRenderableWidget(Button.builder(options.get(i).text(), button -> CatnipServices.NETWORK.sendToServer(new StellarNavigatorEditPacket(menu.contentHolder.pos(), destination)))
                .bounds(leftPos + 30, topPos + 8 + 20 * i, 120, 18).build());
        }
    }

    /**
     * The list follows the item in slot 0.
     */
    @Override
    protected void containerTick() {
        // rebuildWidgets clears the buttons and calls init again, which takes a fresh copy and new
        // options.
        if (!ItemStack.isSameItemSameComponents(shownItem, menu.contentHolder.container().getItem(0)))
            rebuildWidgets();
    }

    /**
     * A plain panel over the image area.
     */
    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The colour is opaque ARGB, filling the whole imageWidth by imageHeight area.
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Read from the client's copy of the block entity, which can lag behind a press until the
        // server's change arrives.
        RocketDestination current = menu.contentHolder.be().destination;
        Component name = Component.translatable(Lang.NO_DESTINATION);
        // If no option matches, for example when the item in slot 0 no longer offers the chosen
        // dimension, the name stays "No destination".
        for (RocketStationMenu.DimensionEntry option : options)
            if (current != null && option.dimension().dimensionId() == current.dimKey())
                name = option.text();
        // The label and the name sit 10 pixels apart, below the first buttons.
        graphics.drawString(font, Component.translatable(Lang.DESTINATION), leftPos + 30, topPos + 72, 0x404040);
        graphics.drawString(font, name, leftPos + 30, topPos + 82, 0x404040);
    }
}
