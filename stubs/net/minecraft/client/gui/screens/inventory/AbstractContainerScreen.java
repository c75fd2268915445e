// Stand-in for Minecraft's AbstractContainerScreen, with what the stand-in keeps of Screen: a title, the widgets, and the menu shown.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int leftPos;
    protected int topPos;
    public final List<Button> renderables = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
        rebuildWidgets();
    }

    protected void init() {}
    protected void rebuildWidgets() { renderables.clear(); init(); }
    protected <W extends Button> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    public void tick() { containerTick(); }
    protected void containerTick() {}
    public void removed() { menu.removed(minecraft.player); }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawString(font, title, leftPos + 8, topPos + 6, 0x404040);
        for (Button widget : renderables)
            widget.render(graphics, mouseX, mouseY, partialTick);
    }
}
