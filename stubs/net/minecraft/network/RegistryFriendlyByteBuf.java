// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.*;

public record RegistryFriendlyByteBuf(ByteBuf source) {
    public void writeBlockPos(BlockPos pos) { BlockPos.STREAM_CODEC.encode(source, pos); }
    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(source); }
}
