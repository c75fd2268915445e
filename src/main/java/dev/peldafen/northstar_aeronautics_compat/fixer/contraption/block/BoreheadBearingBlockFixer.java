/*
 * Re-attaches rebuilt contraptions to borehead bearing controllers through the bearing's own
 * attach method.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import dev.ryanhcode.offroad.content.blocks.borehead_bearing.BoreheadBearingBlockEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ControllerBlockFixer;

public class BoreheadBearingBlockFixer extends ControllerBlockFixer<BoreheadBearingBlockEntity> {
    public BoreheadBearingBlockFixer() {
        super(BoreheadBearingBlockEntity.class, BoreheadBearingBlockEntity::attach);
    }
}
