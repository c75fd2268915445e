// Catnip stand-in.
package net.createmod.catnip.nbt;

import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class NBTHelper {
    public static BlockPos readBlockPos(CompoundTag tag, String key) {
        int[] xyz = tag.getIntArray(key);
        return xyz.length == 3 ? new BlockPos(xyz[0], xyz[1], xyz[2]) : null;
    }

    /**
     * Unknown names throw here, unlike Catnip's first-constant fallback.
     */
    public static <T extends Enum<T>> T readEnum(CompoundTag tag, String key, Class<T> type) { return Enum.valueOf(type, tag.getString(key)); }
}
