// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    // No pixels: a renderer is not rebuilt.
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public int drawString(Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); return x + font.width(text.getString()); }
}
