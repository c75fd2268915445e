// Offroad stand-in.
package dev.ryanhcode.offroad.content.blocks.borehead_bearing;

import com.simibubi.create.content.kinetics.base.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BoreheadBearingBlockEntity extends KineticBlockEntity {
    public BoreheadBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
