package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;
import dev.offroad.content.borehead.BoreheadBearingBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;

public class BoreheadBearingBlockFixer extends ContraptionBlockFixer {
    @Override
    public boolean tryFixBlock(Contraption contraption, BlockEntity block, ContraptionFixerRegistry.ContraptionInfo info) {
        if (!(block instanceof BoreheadBearingBlockEntity bearing))
            return false;
        bearing.attach((ControlledContraptionEntity) contraption.entity);
        return true;
    }
}
