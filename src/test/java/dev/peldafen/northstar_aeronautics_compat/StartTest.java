package dev.peldafen.northstar_aeronautics_compat;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.behaviour.display.DisplaySource;

import dev.peldafen.northstar_aeronautics_compat.content.navigator.*;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption.GantryContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

// J1: the host starts the mod, and all that it registers is there.
class StartTest {
    @Test
    void theModStartsWithAllThatItRegisters() {
        new NorthstarAeronauticsExample();
        ResourceLocation id = ResourceLocation.parse("northstar_aeronautics_compat:stellar_navigator");
        Block block = assertInstanceOf(StellarNavigatorBlock.class, BuiltInRegistries.BLOCK.get(id));
        assertEquals(block, ((BlockItem) BuiltInRegistries.ITEM.get(id)).getBlock());
        assertInstanceOf(StellarNavigatorBlockEntity.class, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id).create(BlockPos.containing(0, 0, 0), block.defaultBlockState()));
        assertNotNull(BuiltInRegistries.MENU.get(ResourceLocation.parse("northstar_aeronautics_compat:stellar_navigator_menu")));
        assertInstanceOf(StellarNavigatorDisplaySource.class, DisplaySource.BY_BLOCK.get(block));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("northstar_aeronautics_compat:northaero_creative_tab"));
        assertEquals(List.of(block.asItem(), block.asItem()), List.of(tab.getIconItem().getItem(), tab.displayItems.get(0).getItem()));
        assertEquals(Set.of(ResourceLocation.parse("northstar_aero_compat:edit_dest"), ResourceLocation.parse("northstar_aero_compat:edit_dest_replicate")), PayloadRegistrar.PAYLOADS.keySet());
        assertEquals(5, ContraptionFixerRegistry.blockFixers.size());
        assertEquals(5, ContraptionFixerRegistry.contraptionFixers.size());
        assertInstanceOf(GantryContraptionFixer.class, ContraptionFixerRegistry.contraptionFixers.get("create:gantry_contraption"));
        assertEquals(Config.CONFIG_SPEC, ModLoader.MODS.get(NorthstarAeronautics.MODID).configs.get(ModConfig.Type.SERVER));
        assertEquals(List.of(false, true, true), List.of(Config.CONFIG.DisableNavigatorTravel.get(), Config.CONFIG.RequireHeatShielding.get(), Config.CONFIG.RequireInterplanetaryNavigator.get()));
    }
}
