// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;

public class DataComponents {
    /**
     * Saving and loading are null here, whereas the game gives this component codecs.
     */
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>("minecraft:item_name", null, null);
}
