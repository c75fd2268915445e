package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption;

import com.simibubi.create.content.contraptions.Contraption;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.GantryBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

/**
 * A gantry has no bearing-like controller to re-attach, so this fixer is standalone. The entity is
 * recreated by GantryBlockFixer, which needs no controller.
 */
public class GantryContraptionFixer extends ContraptionFixer {
    @Override
    public Contraption fixContraption(ContraptionFixerRegistry.ContraptionInfo info) {
        moveByPlotOffset(info);
        Contraption contraption = Contraption.fromNBT(info.moveInfo().newDimension(), info.tag().getCompound("Contraption"), false);
        new GantryBlockFixer().tryFixBlock(contraption, null, info);
        return contraption;
    }

    @Override
    public boolean isStandalone() {
        return true;
    }
}
