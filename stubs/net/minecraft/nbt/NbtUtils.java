// Minecraft stand-in.
package net.minecraft.nbt;

import net.minecraft.core.*;

public class NbtUtils {
    public static Tag writeBlockPos(BlockPos pos) { return new IntArrayTag(new int[] { pos.getX(), pos.getY(), pos.getZ() }); }
}
