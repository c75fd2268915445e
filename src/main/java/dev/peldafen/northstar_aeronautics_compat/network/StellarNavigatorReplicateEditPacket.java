/*
 * Payload handled on the client that copies a navigator destination change onto the client's block
 * entity. Its codec has the same layout as StellarNavigatorEditPacket: a position, then a nullable
 * destination. The handler updates only destination, leaving entry and hasTarget untouched on the
 * client.
 */
package dev.peldafen.northstar_aeronautics_compat.network;

import com.lightning.northstar.contraption.rocket.RocketDestination;
import com.lightning.northstar.util.NorthstarCodecs;

import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlock;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlockEntity;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record StellarNavigatorReplicateEditPacket(BlockPos pos, @Nullable RocketDestination destination) implements CustomPacketPayload {
    /**
     * Uses its own id, separate from the edit packet, so the two directions register as distinct
     * payload types.
     */
    public static final Type<StellarNavigatorReplicateEditPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("northstar_aero_compat", "edit_dest_replicate")
    );

    public static final StreamCodec<ByteBuf, StellarNavigatorReplicateEditPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            StellarNavigatorReplicateEditPacket::pos,
            NorthstarCodecs.nullableStream(RocketDestination.STREAM_CODEC),
            StellarNavigatorReplicateEditPacket::destination,
            StellarNavigatorReplicateEditPacket::new
    );

    public static void handle(final StellarNavigatorReplicateEditPacket packet, final IPayloadContext context) {
        Player player = context.player();
        Level level = player.level();
        // Does nothing unless the receiving player's level is a ClientLevel.
        if (level instanceof ClientLevel sl) {
            if (packet.destination == null) return;
            BlockState state = sl.getBlockState(packet.pos);
            // An empty state, such as air, ends handling before the block type check.
            if (state.isEmpty()) return;
            Block block = state.getBlock();
            if (block instanceof StellarNavigatorBlock sn) {
                StellarNavigatorBlockEntity entity = sn.getBlockEntity(sl, packet.pos);
                // The block can be present on the client without its block entity, in which case
                // the update is skipped.
                if (entity == null) return;
                entity.destination = packet.destination;
            }
        }
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
