// Minecraft stand-in.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent literal(String text) { return new MutableComponent(text, true); }
    /**
     * getString gives the bare key here, not its translated text.
     */
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, false, args); }
}
