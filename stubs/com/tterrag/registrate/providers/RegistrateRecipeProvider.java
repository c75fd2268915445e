// Registrate's recipe provider stand-in.
package com.tterrag.registrate.providers;

import java.util.*;
import net.minecraft.data.recipes.*;
import net.minecraft.data.recipes.ShapedRecipeBuilder.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class RegistrateRecipeProvider implements RecipeOutput {
    public final Map<ResourceLocation, ShapedRecipeBuilder> recipes = new LinkedHashMap<>();
    public static Criterion<Item> has(ItemLike item) { return new Criterion<>("minecraft:inventory_changed", item.asItem()); }
    /**
     * Keeps recipes in memory and lets a repeated id replace the earlier one, whereas Minecraft's
     * recipe provider writes files and throws on duplicates.
     */
    @Override public void accept(ResourceLocation id, ShapedRecipeBuilder recipe) { recipes.put(id, recipe); }
}
