// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected Font font;
    protected int leftPos, topPos, imageWidth = 176, imageHeight = 166;
    public final List<Button> renderables = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        font = minecraft.font;
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
        rebuildWidgets();
    }

    protected void init() {}
    protected void rebuildWidgets() { renderables.clear(); init(); }
    protected <W extends Button> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    public void tick() { containerTick(); }
    protected void containerTick() {}
    public void removed() { menu.removed(Minecraft.getInstance().player); }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    /**
     * Only the background, title and buttons are drawn here, while the game's screen also draws
     * slots, the inventory label, carried items and tooltips.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        graphics.drawString(font, title, leftPos + 8, topPos + 6, 0x404040);
        renderables.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
    }
}
