// Create stand-in.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.content.contraptions.gantry.*;
import net.createmod.catnip.nbt.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public class Contraption {
    public AbstractContraptionEntity entity;
    public BlockPos anchor;

    /**
     * Any Type but "gantry" yields a plain Contraption here; Create picks the class from its
     * registered contraption types.
     */
    public static Contraption fromNBT(Level level, CompoundTag tag, boolean spawnData) {
        Contraption contraption = "gantry".equals(tag.getString("Type")) ? new GantryContraption() : new Contraption();
        contraption.readNBT(level, tag, spawnData);
        return contraption;
    }

    public void readNBT(Level level, CompoundTag tag, boolean spawnData) { anchor = NBTHelper.readBlockPos(tag, "Anchor"); }

    public CompoundTag writeNBT(boolean spawnPacket) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Type", this instanceof GantryContraption ? "gantry" : "bearing");
        tag.put("Anchor", NbtUtils.writeBlockPos(anchor));
        return tag;
    }
}
