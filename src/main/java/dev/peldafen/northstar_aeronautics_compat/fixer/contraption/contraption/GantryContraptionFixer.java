package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;

/**
 * Standalone: a gantry has no controller to re-attach. Its entity is restored whole, axis included.
 */
public class GantryContraptionFixer extends ContraptionFixer {
    @Override
    public boolean isStandalone() {
        return true;
    }
}
