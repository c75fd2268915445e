// Create stand-in.
package com.simibubi.create.content.contraptions.gantry;

import com.simibubi.create.content.contraptions.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public class GantryContraption extends Contraption {
    public Direction facing = Direction.UP;

    @Override
    public void readNBT(Level level, CompoundTag tag, boolean spawnData) {
        super.readNBT(level, tag, spawnData);
        facing = Direction.valueOf(tag.getString("GantryAxis"));
    }

    @Override
    public CompoundTag writeNBT(boolean spawnPacket) {
        CompoundTag tag = super.writeNBT(spawnPacket);
        tag.putString("GantryAxis", facing.name());
        return tag;
    }
}
