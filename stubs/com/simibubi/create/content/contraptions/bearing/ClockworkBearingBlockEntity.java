// Create stand-in.
package com.simibubi.create.content.contraptions.bearing;

import com.simibubi.create.content.kinetics.base.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ClockworkBearingBlockEntity extends KineticBlockEntity {
    public ClockworkBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
