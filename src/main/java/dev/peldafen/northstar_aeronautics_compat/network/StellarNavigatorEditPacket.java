/*
 * Payload handled on the server that sets the rocket destination of a stellar navigator block at a
 * position. The handler checks the player's distance, that the block is a StellarNavigatorBlock,
 * and that the destination is allowed for the item in slot 0 of the block entity's container. It
 * then stores the destination and a display label on the block entity and sends a
 * StellarNavigatorReplicateEditPacket to clients tracking the chunk.
 */
package dev.peldafen.northstar_aeronautics_compat.network;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.block.tech.rocket_station.RocketStationMenu;
import com.lightning.northstar.contraption.rocket.RocketDestination;
import com.lightning.northstar.util.NorthstarCodecs;

import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlock;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlockEntity;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.createmod.catnip.platform.CatnipServices;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record StellarNavigatorEditPacket(BlockPos pos, @Nullable RocketDestination destination) implements CustomPacketPayload {
    public static final Type<StellarNavigatorEditPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("northstar_aero_compat", "edit_dest")
    );

    /**
     * Encodes the position, then a nullable destination; a null destination survives decoding and
     * is rejected in handle.
     */
    public static final StreamCodec<ByteBuf, StellarNavigatorEditPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            StellarNavigatorEditPacket::pos,
            NorthstarCodecs.nullableStream(RocketDestination.STREAM_CODEC),
            StellarNavigatorEditPacket::destination,
            StellarNavigatorEditPacket::new
    );

    public static void handle(final StellarNavigatorEditPacket packet, final IPayloadContext context) {
        Player player = context.player();
        Level level = player.level();
        // Does nothing unless the player's level is a ServerLevel.
        if (level instanceof ServerLevel sl) {
            if (packet.destination == null) return;
            // The squared distance from the block's bottom centre must be under 64, that is,
            // within 8 blocks; at exactly 8 the edit is dropped.
            if (player.distanceToSqr(packet.pos.getBottomCenter()) >= 64) {
                return;
            }
            BlockState state = sl.getBlockState(packet.pos);
            Block block = state.getBlock();
            if (block instanceof StellarNavigatorBlock sn) {
                StellarNavigatorBlockEntity entity = sn.getBlockEntity(sl, packet.pos);
                // Validation and the option list both use the same slot 0 item, so the label is
                // chosen only from destinations that item allows.
                if (!RocketStationMenu.validateDestination(NorthstarLevel.SERVER_TRACKER, entity.container.getItem(0), packet.destination)) return;
                List<RocketStationMenu.DimensionEntry> options = new ArrayList<>(RocketStationMenu.getPossibleDestinations(NorthstarLevel.SERVER_TRACKER, entity.container.getItem(0)));
                for (RocketStationMenu.DimensionEntry option : options) {
                    // Dimension keys are compared with ==. The first matching option supplies the
                    // label; if none matches, entry keeps its previous value.
                    if (option.dimension().dimensionId() == packet.destination.dimKey()) {
                        entity.entry = option.text().getString();
                        break;
                    }
                }
                entity.destination = packet.destination;
                // hasTarget is set only when the destination is in another dimension and is not
                // cleared here, so a same-dimension edit leaves an earlier true in place.
                if (entity.destination.dimKey() != sl.dimension())
                    entity.hasTarget = true;
                // Only the position and destination are sent to tracking clients; entry and
                // hasTarget stay server-side.
                CatnipServices.NETWORK.sendToClientsTrackingChunk(sl, new ChunkPos(packet.pos), new StellarNavigatorReplicateEditPacket(packet.pos, packet.destination));
            }
        }
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
