// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.*;

public record MutableComponent(String text, boolean literal, Object... args) implements Component {
    /**
     * Gives the raw text, while Minecraft translates translatable content.
     */
    @Override public String getString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && c.literal == literal && Arrays.equals(c.args, args); }
    @Override public int hashCode() { return text.hashCode(); }
}
