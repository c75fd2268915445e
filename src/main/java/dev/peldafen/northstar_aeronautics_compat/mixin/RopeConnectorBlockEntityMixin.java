/*
 * Makes every Vec3i.getY() call inside RopeConnectorBlockEntity.modifyNBT return the negated Y, so
 * a Y of 5 is read as -5.
 */
package dev.peldafen.northstar_aeronautics_compat.mixin;

import dev.egg.registries.blockentities.simulated.RopeConnectorBlockEntity;

import net.minecraft.core.Vec3i;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RopeConnectorBlockEntity.class)
public class RopeConnectorBlockEntityMixin {
    @Redirect(
        at = @At(value = "INVOKE", target = "Lnet/minecraft/core/Vec3i;getY()I"),
        method = "modifyNBT"
    )
    int northstar_aero_compat$fixRopeY(Vec3i instance) {
        return -instance.getY();
    }
}
