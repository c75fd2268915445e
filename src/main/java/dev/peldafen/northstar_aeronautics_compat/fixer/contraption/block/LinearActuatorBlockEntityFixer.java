/*
 * Re-attaches rebuilt contraptions to linear actuator controllers, such as pistons, through the
 * actuator's own attach method.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.piston.LinearActuatorBlockEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ControllerBlockFixer;

public class LinearActuatorBlockEntityFixer extends ControllerBlockFixer<LinearActuatorBlockEntity> {
    public LinearActuatorBlockEntityFixer() {
        super(LinearActuatorBlockEntity.class, LinearActuatorBlockEntity::attach);
    }
}
