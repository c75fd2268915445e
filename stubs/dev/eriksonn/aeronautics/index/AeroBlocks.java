// Create Aeronautics stand-in.
package dev.eriksonn.aeronautics.index;

import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class AeroBlocks {
    public static final BlockEntry<Block> LEVITITE;

    static {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("aeronautics", "levitite");
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(Block.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block));
        LEVITITE = new BlockEntry<>(id, () -> block);
    }
}
