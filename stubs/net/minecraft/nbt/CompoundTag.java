// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) { return type.isInstance(values.get(key)) ? type.cast(values.get(key)) : fallback; }
    public Tag get(String key) { return get(key, Tag.class, null); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public String getString(String key) { return get(key, String.class, ""); }
    public boolean getBoolean(String key) { return get(key, Boolean.class, false); }
    public int getInt(String key) { return get(key, Integer.class, 0); }
    public UUID getUUID(String key) { return get(key, UUID.class, null); }
    public int[] getIntArray(String key) { return get(key, IntArrayTag.class, new IntArrayTag(new int[0])).getAsIntArray(); }
    public CompoundTag getCompound(String key) { return get(key, CompoundTag.class, new CompoundTag()); }
    /**
     * The type argument is ignored here, whereas the game gives an empty list when the elements
     * are of another type.
     */
    public ListTag getList(String key, int type) { return get(key, ListTag.class, new ListTag()); }
    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }
}
