// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    public double getDouble(int i) { return i < size() && get(i) instanceof DoubleTag d ? d.getAsDouble() : 0; }
    /**
     * Always true here, whereas the game refuses a tag of another element type.
     */
    public boolean setTag(int i, Tag tag) { set(i, tag); return true; }
}
