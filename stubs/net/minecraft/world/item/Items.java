// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
    public static final Item AIR = register("air");
    public static final Item REDSTONE = register("redstone");
    public static final Item GLASS = register("glass");
    private static Item register(String name) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), new Item()); }
}
