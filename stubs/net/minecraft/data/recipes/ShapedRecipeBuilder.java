// Minecraft stand-in.
package net.minecraft.data.recipes;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ShapedRecipeBuilder {
    public record Criterion<T>(String trigger, T conditions) {}
    public interface RecipeOutput { void accept(ResourceLocation id, ShapedRecipeBuilder recipe); }

    public final Item result;
    public final List<String> rows = new ArrayList<>();
    public final Map<Character, Item> key = new LinkedHashMap<>();
    public final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(ItemLike result) { this.result = result.asItem(); }

    /**
     * Category and count are ignored here, unlike the game.
     */
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new ShapedRecipeBuilder(result); }
    public ShapedRecipeBuilder pattern(String row) { rows.add(row); return this; }
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { key.put(symbol, item.asItem()); return this; }
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return this; }
    /**
     * Nothing is checked here, whereas the game throws on missing criteria or a bad pattern.
     */
    public void save(RecipeOutput output) { output.accept(BuiltInRegistries.ITEM.getKey(result), this); }
}
