// Northstar stand-in.
package com.lightning.northstar.content;

import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class NorthstarItems {
    public static final ItemEntry<Item> SPACE_ATLAS = item("space_atlas"), RETURN_TICKET = item("return_ticket"), TITANIUM_INGOT = item("titanium_ingot");

    private static ItemEntry<Item> item(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("northstar", name);
        Item item = Registry.register(BuiltInRegistries.ITEM, id, new Item());
        return new ItemEntry<>(id, () -> item);
    }
}
