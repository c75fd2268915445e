// Aeronautics stand-in.
package dev.eriksonn.aeronautics.content.blocks.propeller.bearing;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PropellerBearingBlockEntity extends KineticBlockEntity {
    public PropellerBearingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}
