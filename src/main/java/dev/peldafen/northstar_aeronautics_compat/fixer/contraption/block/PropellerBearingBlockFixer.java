/*
 * Re-attaches rebuilt contraptions to propeller bearing controllers from Aeronautics through the
 * bearing's own attach method.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import dev.eriksonn.aeronautics.content.blocks.propeller.bearing.propeller_bearing.PropellerBearingBlockEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ControllerBlockFixer;

public class PropellerBearingBlockFixer extends ControllerBlockFixer<PropellerBearingBlockEntity> {
    public PropellerBearingBlockFixer() {
        super(PropellerBearingBlockEntity.class, PropellerBearingBlockEntity::attach);
    }
}
