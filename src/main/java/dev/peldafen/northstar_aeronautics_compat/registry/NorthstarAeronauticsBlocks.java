/*
 * Registers the stellar navigator block with its item, tags, display source behaviour and shaped
 * crafting recipe. The static block first sets the Registrate's creative tab, then builds the
 * entry. The empty register() exists only so a call loads this class and runs that block.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import com.lightning.northstar.content.NorthstarItems;
import com.simibubi.create.AllTags;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.foundation.data.SharedProperties;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.entry.BlockEntry;

import dev.eriksonn.aeronautics.index.AeroBlocks;
import dev.eriksonn.aeronautics.neoforge.index.AeroFluidsNeoForge;
import dev.peldafen.northstar_aeronautics_compat.NorthstarAeronautics;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlock;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NorthstarAeronauticsBlocks {
    public static final BlockEntry<StellarNavigatorBlock> STELLAR_NAVIGATOR;
    static {
        // Set before the builder below so that the item created by .item() is placed in this mod's
        // tab.
        NorthstarAeronautics.REGISTRATE.get().setCreativeTab(NorthstarAeronauticsCreativeTab.CREATIVE_TAB);
        // The empty blockstate lambda generates no blockstate data. The recipe yields one
        // navigator from titanium ingot, levitite blend bucket and glass on the top row and three
        // redstone below. It unlocks once the player holds the item mapped to the levitite block.
        STELLAR_NAVIGATOR = NorthstarAeronautics.REGISTRATE.get()
            .block("stellar_navigator", StellarNavigatorBlock::new)
            .initialProperties(SharedProperties::softMetal)
            .properties(BlockBehaviour.Properties::requiresCorrectToolForDrops)
            .tag(AllTags.AllBlockTags.SAFE_NBT.tag)
            .blockstate((c, p) -> {})
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .transform(DisplaySource.displaySource(NorthstarAeronauticsDisplaySources.STELLAR_DISPLAY))
            .properties(BlockBehaviour.Properties::noOcclusion)
            .item()
            .recipe((c, r) -> ShapedRecipeBuilder.shaped(RecipeCategory.MISC, c.get(), 1)
            .pattern("DNR")
            .pattern("AAA")
            .pattern("   ")
            .define('D', NorthstarItems.TITANIUM_INGOT)
            .define('A', Items.REDSTONE)
            .define('R', Items.GLASS)
            .define('N', AeroFluidsNeoForge.LEVITITE_BLEND.getBucket().get())
            .unlockedBy("has_levitite_blend", RegistrateRecipeProvider.has(BucketItem.BY_BLOCK.get(AeroBlocks.LEVITITE.get())))
            .save(r)
            )
            .build()
            .register();
    }
    public static void register() {}
}
