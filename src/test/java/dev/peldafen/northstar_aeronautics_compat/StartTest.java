package dev.peldafen.northstar_aeronautics_compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.api.behaviour.display.DisplaySource;

import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlock;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlockEntity;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorDisplaySource;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption.GantryContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;
import dev.peldafen.northstar_aeronautics_compat.util.TickScheduler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

/**
 * J1: the host constructs the mod, fires registration, and everything the mod registers is there.
 */
class StartTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(NorthstarAeronautics.MODID, path);
    }

    @Test
    void theModStartsWithEverythingItRegisters() {
        new NorthstarAeronauticsExample();
        StellarNavigatorBlock block = assertInstanceOf(StellarNavigatorBlock.class, BuiltInRegistries.BLOCK.get(id("stellar_navigator")));
        assertEquals(block, ((BlockItem) BuiltInRegistries.ITEM.get(id("stellar_navigator"))).getBlock());
        assertInstanceOf(StellarNavigatorBlockEntity.class, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("stellar_navigator")).create(BlockPos.containing(0, 0, 0), block.defaultBlockState()));
        assertTrue(BuiltInRegistries.MENU.containsKey(id("stellar_navigator_menu")));
        assertInstanceOf(StellarNavigatorDisplaySource.class, DisplaySource.BY_BLOCK.get(block));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("northaero_creative_tab"));
        assertEquals("itemGroup.northstar_aeronautics_creative_tab", tab.getDisplayName().getString());
        assertEquals(block.asItem(), tab.getIconItem().getItem());
        assertEquals(List.of(block.asItem()), tab.displayItems.stream().map(s -> s.getItem()).toList());

        assertTrue(PayloadRegistrar.PAYLOADS.get(ResourceLocation.parse("northstar_aero_compat:edit_dest")).toServer());
        assertTrue(!PayloadRegistrar.PAYLOADS.get(ResourceLocation.parse("northstar_aero_compat:edit_dest_replicate")).toServer());

        assertEquals(5, ContraptionFixerRegistry.blockFixers.size());
        assertInstanceOf(GantryContraptionFixer.class, ContraptionFixerRegistry.contraptionFixers.get("create:gantry_contraption"));
        for (String type : List.of("create:contraption", "create:stationary_contraption", "offroad:borehead_contraption_entity", "aeronautics:propeller_bearing_contraption"))
            assertEquals(ContraptionFixer.class, ContraptionFixerRegistry.contraptionFixers.get(type).getClass());

        assertEquals(Config.CONFIG_SPEC, ModLoader.MODS.get(NorthstarAeronautics.MODID).configs.get(ModConfig.Type.SERVER));
        assertEquals(List.of(false, true, true), List.of(Config.CONFIG.DisableNavigatorTravel.get(), Config.CONFIG.RequireHeatShielding.get(), Config.CONFIG.RequireInterplanetaryNavigator.get()));
    }

    @Test
    void theSchedulerListensOnTheGameBusAndTheGameBusRefusesModBusEvents() {
        NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
        Level[] ranOn = new Level[1];
        TickScheduler.schedule(() -> ranOn[0] = world.moon, level -> level == world.moon);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(world.earth));
        assertEquals(null, ranOn[0]);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(world.moon));
        assertEquals(world.moon, ranOn[0]);
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.addListener(RegisterPayloadHandlersEvent.class, e -> {}));
    }
}
