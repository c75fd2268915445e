/*
 * Re-attaches rebuilt contraptions to mechanical bearing controllers through the bearing's own
 * attach method.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.bearing.MechanicalBearingBlockEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ControllerBlockFixer;

public class MechanicalBearingBlockFixer extends ControllerBlockFixer<MechanicalBearingBlockEntity> {
    public MechanicalBearingBlockFixer() {
        super(MechanicalBearingBlockEntity.class, MechanicalBearingBlockEntity::attach);
    }
}
