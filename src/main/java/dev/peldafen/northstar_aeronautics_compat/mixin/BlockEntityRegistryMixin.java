/*
 * Stops BlockEntityRegistry.PublishCustomFixer from running for a fixed set of namespace and path
 * pairs, so no custom fixer is published for those bearing and piston block entities. The static
 * list is filled once at class load and is only read by the injected check.
 */
package dev.peldafen.northstar_aeronautics_compat.mixin;

import dev.egg.registries.BlockEntityAccessor;
import dev.egg.registries.BlockEntityRegistry;

import it.unimi.dsi.fastutil.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityRegistry.class)
public class BlockEntityRegistryMixin {
    /**
     * Each pair holds the namespace first and the path second, and both parts must match exactly.
     */
    private static List<Pair<String, String>> blacklisted = new ArrayList<Pair<String, String>>();

    static {
        blacklisted.add(Pair.of("create", "mechanical_bearing"));
        blacklisted.add(Pair.of("create", "windmill_bearing"));
        blacklisted.add(Pair.of("create", "clockwork_bearing"));
        blacklisted.add(Pair.of("create", "mechanical_piston"));
        blacklisted.add(Pair.of("aeronautics", "propeller_bearing"));
        blacklisted.add(Pair.of("aeronautics", "gyroscopic_propeller_bearing"));
        blacklisted.add(Pair.of("offroad", "borehead_bearing"));
    }

    @Inject(at = @At("HEAD"), method = "PublishCustomFixer", cancellable = true)
    private static void northstar_aero_compat$cancelBlacklisted(String namespace, String location, BlockEntityAccessor blockEntityAccessor, CallbackInfo ci) {
        for (Pair<String, String> item : blacklisted) {
            // Objects.equals accepts a null namespace or location, which matches no entry. On the
            // first match the original method is cancelled before its body runs; otherwise it
            // proceeds normally.
            if (Objects.equals(namespace, item.first()) && Objects.equals(location, item.second())) {
                ci.cancel();
                return;
            }
        }
    }
}
