package dev.peldafen.northstar_aeronautics_compat.data;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.content.NorthstarItems;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.tterrag.registrate.providers.*;

import dev.eriksonn.aeronautics.index.AeroBlocks;
import dev.eriksonn.aeronautics.neoforge.index.AeroFluidsNeoForge;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlockEntity;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

// J8 and J9: the display link, and the data run's English names and recipe.
class DataTest {
    @Test
    void aDisplayLinkShowsThePickedDestination() {
        NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
        StellarNavigatorBlockEntity navigator = navigator(ship(world.earth, 0, 100, 0));
        DisplayLinkBlockEntity link = new DisplayLinkBlockEntity(world.earth, navigator.getBlockPos());
        link.updateGatheredData();
        assertEquals(List.of(Lang.NO_DESTINATION), link.targetLines);
        world.player.setPos(0, 100, 1);
        world.use(navigator, NorthstarItems.SPACE_ATLAS.asStack(1));
        Minecraft.getInstance().screen.renderables.get(2).onPress();
        link.updateGatheredData();
        assertEquals(List.of("Moon"), link.targetLines);
    }

    @Test
    void theDataRunGivesTheNamesAndTheRecipe() {
        new NorthstarAeronauticsExample();
        List<Object> providers = ModLoader.runData();
        Map<String, String> lang = ((RegistrateLangProvider) providers.get(0)).data;
        assertEquals(List.of("Stellar Navigator", "Northstar Aeronautics", "Destination:", "No destination"), List.of(lang.get("block.northstar_aeronautics_compat.stellar_navigator"),
            lang.get("itemGroup.northstar_aeronautics_creative_tab"), lang.get(Lang.DESTINATION), lang.get(Lang.NO_DESTINATION)));
        var recipe = ((RegistrateRecipeProvider) providers.get(1)).recipes.get(ResourceLocation.parse("northstar_aeronautics_compat:stellar_navigator"));
        assertEquals(List.of("DNR", "AAA", "   "), recipe.rows);
        assertEquals(Map.of('D', NorthstarItems.TITANIUM_INGOT.get(), 'N', AeroFluidsNeoForge.LEVITITE_BLEND.getBucket().get(), 'R', Items.GLASS, 'A', Items.REDSTONE), recipe.key);
        assertEquals(AeroBlocks.LEVITITE.get().asItem(), recipe.criteria.get("has_levitite_blend").conditions());
    }
}
