/*
 * Re-attaches rebuilt contraptions to clockwork bearing controllers through the bearing's own
 * attach method.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.bearing.ClockworkBearingBlockEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ControllerBlockFixer;

public class ClockworkBearingBlockFixer extends ControllerBlockFixer<ClockworkBearingBlockEntity> {
    public ClockworkBearingBlockFixer() {
        super(ClockworkBearingBlockEntity.class, ClockworkBearingBlockEntity::attach);
    }
}
