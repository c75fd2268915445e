// Minecraft stand-in, its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button {
    private final Component message;
    private final OnPress onPress;
    public int x, y;

    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
    /**
     * Width and height are ignored here, whereas the game keeps them as the widget's size.
     */
    public Button bounds(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
    public Button build() { return this; }
    public Component getMessage() { return message; }
    public void onPress() { onPress.onPress(this); }
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(Minecraft.getInstance().font, message, x, y, 0xFFFFFF); }
    public interface OnPress { void onPress(Button button); }
}
