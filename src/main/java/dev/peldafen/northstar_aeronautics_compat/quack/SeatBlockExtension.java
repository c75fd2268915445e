package dev.peldafen.northstar_aeronautics_compat.quack;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

/**
 * Mixin-style extension letting a block report its seat entity.
 */
public interface SeatBlockExtension {
    /**
     * Returns null when no seat is present at pos.
     */
    @Nullable SeatEntity northstar_aero_compat$getSeat(BlockPos pos);
}
