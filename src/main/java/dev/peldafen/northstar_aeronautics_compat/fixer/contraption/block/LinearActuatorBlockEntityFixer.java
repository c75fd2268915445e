package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;
import com.simibubi.create.content.contraptions.piston.LinearActuatorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;

public class LinearActuatorBlockEntityFixer extends ContraptionBlockFixer {
    @Override
    public boolean tryFixBlock(Contraption contraption, BlockEntity block, ContraptionFixerRegistry.ContraptionInfo info) {
        if (!(block instanceof LinearActuatorBlockEntity actuator))
            return false;
        actuator.attach((ControlledContraptionEntity) contraption.entity);
        return true;
    }
}
