// Create stand-in.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class KineticBlockEntity extends SmartBlockEntity {
    public ControlledContraptionEntity movedContraption;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}
    /**
     * Create puts attach on contraption controllers, not on every kinetic block entity.
     */
    public void attach(ControlledContraptionEntity contraption) { movedContraption = contraption; }
}
