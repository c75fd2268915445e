// Create Aeronautics stand-in.
package dev.eriksonn.aeronautics.neoforge.index;

import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class AeroFluidsNeoForge {
    private static final Item BUCKET = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("aeronautics", "levitite_blend_bucket"), new BucketItem());
    public static final FluidEntry LEVITITE_BLEND = new FluidEntry(() -> BUCKET);
}
