// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
    public final ByteBuf source;
    public RegistryFriendlyByteBuf(ByteBuf source) { this.source = source; }
    public void writeBlockPos(BlockPos pos) { BlockPos.STREAM_CODEC.encode(source, pos); }
    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(source); }
}
