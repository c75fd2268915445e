package dev.peldafen.northstar_aeronautics_compat.quack;

import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import javax.annotation.Nullable;

/**
 * Mixin-style extension letting a block report its seat entity.
 */
public interface SeatBlockExtension {
    /**
     * Returns null when no seat is present.
     */
    @Nullable SeatEntity northstar_aero_compat$getSeat();
}
