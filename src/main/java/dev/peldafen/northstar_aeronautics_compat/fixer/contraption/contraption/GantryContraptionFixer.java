package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption;

import com.simibubi.create.content.contraptions.Contraption;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.GantryBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

/**
 * Standalone: a gantry has no controller to re-attach. GantryBlockFixer recreates its entity.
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
