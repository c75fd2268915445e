// Registrate stand-in.
package com.tterrag.registrate.util.entry;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;

public class MenuEntry<T extends AbstractContainerMenu> extends RegistryEntry<MenuType<?>, MenuType<T>> {
    public MenuEntry(ResourceLocation id, Supplier<MenuType<T>> value) { super(id, value); }
}
