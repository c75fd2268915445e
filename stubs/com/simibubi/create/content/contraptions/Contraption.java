// Stand-in for Create's Contraption.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.content.contraptions.gantry.GantryContraption;
import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Contraption {
    public AbstractContraptionEntity entity;
    public BlockPos anchor;

    public static Contraption fromNBT(Level level, CompoundTag tag, boolean spawnData) {
        Contraption contraption = "gantry".equals(tag.getString("Type")) ? new GantryContraption() : new Contraption();
        contraption.readNBT(level, tag, spawnData);
        return contraption;
    }

    protected String getType() { return "bearing"; }
    public void readNBT(Level level, CompoundTag tag, boolean spawnData) { anchor = NBTHelper.readBlockPos(tag, "Anchor"); }

    public CompoundTag writeNBT(boolean spawnPacket) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Type", getType());
        NBTHelper.writeBlockPos(tag, "Anchor", anchor);
        return tag;
    }
}
