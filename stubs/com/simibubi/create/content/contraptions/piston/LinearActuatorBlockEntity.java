// Create stand-in.
package com.simibubi.create.content.contraptions.piston;

import com.simibubi.create.content.kinetics.base.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LinearActuatorBlockEntity extends KineticBlockEntity {
    public LinearActuatorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
