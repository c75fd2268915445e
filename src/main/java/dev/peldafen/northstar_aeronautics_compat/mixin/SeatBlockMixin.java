/*
 * Records the SeatEntity created by Create's SeatBlock.sitDown, keyed by seat block position, and
 * exposes it through SeatBlockExtension so other code can look up a seat by position. The static
 * injection writes into the map on the block instance, and northstar_aero_compat$getSeat reads
 * from it.
 */
package dev.peldafen.northstar_aeronautics_compat.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import dev.peldafen.northstar_aeronautics_compat.quack.SeatBlockExtension;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SeatBlock.class)
public class SeatBlockMixin implements SeatBlockExtension {
    @Unique
    public Map<BlockPos, SeatEntity> seats = new HashMap<>();

    @Inject(
            at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/contraptions/actors/seat/SeatEntity;setPos(DDD)V", shift = At.Shift.AFTER),
            method = "sitDown"
    )
    private static void trackSeat(Level level, BlockPos pos, Entity entity, CallbackInfo ci, @Local(name = "seat") SeatEntity seat) {
        // sitDown is static, so the mixin instance is reached by casting the block found at pos,
        // which is the seat block being sat on.
        SeatBlockMixin mixin = (SeatBlockMixin)(Object)level.getBlockState(pos).getBlock();
        mixin.seats.put(pos, seat);
    }

    @Override
    public @Nullable SeatEntity northstar_aero_compat$getSeat(BlockPos pos) {
        return seats.get(pos);
    }
}
