/*
 * Cancels at the tail of Entity.tick when Sable reports that the entity is tracked by or riding a
 * sub-level, or when any sub-level intersects the box between the entity's position and its eye
 * position. Shadowed level, position and getEyePosition supply the inputs for that box query.
 */
package dev.peldafen.northstar_aeronautics_compat.mixin;

import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.Iterator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Entity.class, priority = 800)
public abstract class EntityMixin {
    @Shadow
    private Level level;

    @Shadow
    private Vec3 position;

    @Shadow
    public abstract Vec3 getEyePosition();

    @Inject(method = "tick", at = @At("TAIL"), cancellable = true)
    private void northstar_aero_compat$onMove(CallbackInfo ci) {
        // A tracking or vehicle sub-level is enough to cancel, so the intersection query is
        // skipped in that case.
        SubLevel tracking = Sable.HELPER.getTrackingOrVehicleSubLevel((Entity) (Object) this);
        if (tracking != null) {
            ci.cancel();
            return;
        }
        // The box spans from the feet position to the eye position, so only sub-levels overlapping
        // that vertical extent count.
        Iterable<SubLevel> intersecting = Sable.HELPER.getAllIntersecting(level, new BoundingBox3d(position, getEyePosition()));
        Iterator<SubLevel> iterator = intersecting.iterator();
        // Only existence matters: the first intersecting sub-level is fetched and discarded.
        if (iterator.hasNext()) {
            iterator.next();
            ci.cancel();
            return;
        }
    }
}
