package dev.peldafen.northstar_aeronautics_compat;

import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.content.NorthstarItems;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;
import com.tterrag.registrate.providers.*;

import dev.egg.DimensionalSable;
import dev.egg.registries.BlockEntityRegistry;
import dev.egg.registries.blockentities.simulated.RopeConnectorBlockEntity;
import dev.eriksonn.aeronautics.index.AeroBlocks;
import dev.eriksonn.aeronautics.neoforge.index.AeroFluidsNeoForge;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.*;
import dev.peldafen.northstar_aeronautics_compat.data.Lang;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption.GantryContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.quack.SeatBlockExtension;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

import java.util.*;

import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

// J1, J10 and J9: the start, the mixins and the data run.
class NorthstarAeronauticsTest {
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();

    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(NorthstarAeronautics.MODID, path); }

    @Test
    void theModStartsWithAllThatItRegisters() {
        Block block = assertInstanceOf(StellarNavigatorBlock.class, BuiltInRegistries.BLOCK.get(id("stellar_navigator")));
        assertEquals(block, ((BlockItem) BuiltInRegistries.ITEM.get(id("stellar_navigator"))).getBlock());
        assertInstanceOf(StellarNavigatorBlockEntity.class, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("stellar_navigator")).create(BlockPos.containing(0, 0, 0), block.defaultBlockState()));
        assertNotNull(BuiltInRegistries.MENU.get(id("stellar_navigator_menu")));
        assertInstanceOf(StellarNavigatorDisplaySource.class, DisplaySource.BY_BLOCK.get(block));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("northaero_creative_tab"));
        assertEquals(List.of(block.asItem(), block.asItem()), List.of(tab.getIconItem().getItem(), tab.displayItems.get(0).getItem()));
        assertEquals(Set.of(ResourceLocation.parse("northstar_aero_compat:edit_dest"), ResourceLocation.parse("northstar_aero_compat:edit_dest_replicate")), PayloadRegistrar.PAYLOADS.keySet());
        assertEquals(List.of(5, 5), List.of(ContraptionFixerRegistry.blockFixers.size(), ContraptionFixerRegistry.contraptionFixers.size()));
        assertInstanceOf(GantryContraptionFixer.class, ContraptionFixerRegistry.contraptionFixers.get("create:gantry_contraption"));
        assertEquals(Config.CONFIG_SPEC, ModLoader.MODS.get(NorthstarAeronautics.MODID).configs.get(ModConfig.Type.SERVER));
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.addListener(RegisterPayloadHandlersEvent.class, e -> {}));
        assertEquals(List.of(false, true, true), List.of(Config.CONFIG.DisableNavigatorTravel.get(), Config.CONFIG.RequireHeatShielding.get(), Config.CONFIG.RequireInterplanetaryNavigator.get()));
    }

    @Test
    void theMixinsAreApplied() {
        assertEquals(Set.of("simulated:rope_connector"), BlockEntityRegistry.FIXERS.keySet());
        SeatBlock seat = new SeatBlock(Properties.of());
        world.earth.setBlock(BlockPos.containing(0, 64, 0), seat.defaultBlockState(), 3);
        SeatBlock.sitDown(world.earth, BlockPos.containing(0, 64, 0), world.player);
        assertSame(world.player.getVehicle(), ((SeatBlockExtension) seat).northstar_aero_compat$getSeat());
        UUID old = UUID.randomUUID();
        CompoundTag rope = new CompoundTag();
        rope.putUUID("TargetSubLevel", old);
        NBTHelper.writeBlockPos(rope, "Target", BlockPos.containing(0, 0, 0));
        var moved = new HashMap<>(Map.of(old, DimensionalSable.Pair.of(UUID.randomUUID(), new Vec3i(1, 10, 1))));
        new RopeConnectorBlockEntity().modifyNBT(new BlockEntityRegistry.BlockEntityInfo(rope, old, new BlockEntityRegistry.MoveInfo(moved, null, null, null)));
        assertEquals(BlockPos.containing(1, -10, 1), NBTHelper.readBlockPos(rope, "Target"));
        assertTrue(Arrays.stream(Entity.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("onMove")));
    }

    @Test
    void theDataRunGivesTheNamesAndTheRecipe() {
        List<Object> providers = ModLoader.runData();
        Map<String, String> lang = ((RegistrateLangProvider) providers.get(0)).data;
        assertEquals(List.of("Stellar Navigator", "Northstar Aeronautics", "Destination:", "No destination"), List.of(lang.get("block.northstar_aeronautics_compat.stellar_navigator"),
            lang.get("itemGroup.northstar_aeronautics_creative_tab"), lang.get(Lang.DESTINATION), lang.get(Lang.NO_DESTINATION)));
        var recipe = ((RegistrateRecipeProvider) providers.get(1)).recipes.get(id("stellar_navigator"));
        assertEquals(List.of("DNR", "AAA", "   "), recipe.rows);
        assertEquals(Map.of('D', NorthstarItems.TITANIUM_INGOT.get(), 'N', AeroFluidsNeoForge.LEVITITE_BLEND.getBucket().get(), 'R', Items.GLASS, 'A', Items.REDSTONE), recipe.key);
        assertEquals(AeroBlocks.LEVITITE.get().asItem(), recipe.criteria.get("has_levitite_blend").conditions());
    }
}
