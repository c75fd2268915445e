// Create Aeronautics stand-in.
package dev.eriksonn.aeronautics.index;

import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class AeroBlocks {
    public static final BlockEntry<Block> LEVITITE;

    static {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("aeronautics", "levitite");
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(Block.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block));
        LEVITITE = new BlockEntry<>(id, () -> block);
    }
}
