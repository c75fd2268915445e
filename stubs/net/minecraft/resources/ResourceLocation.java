// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    /**
     * Unvalidated here, whereas the game throws on invalid characters.
     */
    public static ResourceLocation parse(String text) {
        int i = text.indexOf(':');
        return i < 0 ? new ResourceLocation("minecraft", text) : new ResourceLocation(text.substring(0, i), text.substring(i + 1));
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
