package dev.peldafen.northstar_aeronautics_compat.fixer.contraption;

import com.simibubi.create.content.contraptions.Contraption;

import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class ContraptionBlockFixer {
    /**
     * Re-attaches a rebuilt contraption to its controller. Returning true means this fixer handled
     * it, and no later fixer runs.
     */
    public abstract boolean tryFixBlock(Contraption contraption, BlockEntity block, ContraptionFixerRegistry.ContraptionInfo info);
}
