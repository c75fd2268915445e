/*
 * Creates a deferred register for creative tabs under the mod id and declares one tab, titled by a
 * translation key and showing the navigator block as its icon. register(modEventBus) attaches the
 * deferred register to the mod bus, and only then is the tab created during registry events.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import dev.peldafen.northstar_aeronautics_compat.NorthstarAeronautics;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NorthstarAeronauticsCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TAB_REGISTER = DeferredRegister.create(
        Registries.CREATIVE_MODE_TAB, NorthstarAeronautics.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = TAB_REGISTER.register(
        "northaero_creative_tab",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.northstar_aeronautics_creative_tab"))
            .icon(() -> new ItemStack(NorthstarAeronauticsBlocks.STELLAR_NAVIGATOR.get()))
            .build()
    );

    public static void register(IEventBus modEventBus) {
        TAB_REGISTER.register(modEventBus);
    }
}
