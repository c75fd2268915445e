// Catnip's network service stand-in.
package net.createmod.catnip.platform;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.network.registration.*;

/**
 * Payloads are delivered in-process here, skipping any connection and going straight to the
 * registered handler, and chunk tracking is reduced to a dimension check, unlike Catnip.
 */
public class CatnipServices {
    public static final CatnipServices NETWORK = new CatnipServices();

    public void sendToServer(CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        deliver(payload, client.getSingleplayerServer().getPlayer(client.player.getUUID()));
    }

    public void sendToClientsTrackingChunk(ServerLevel level, ChunkPos pos, CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        if (client.level != null && client.level.dimension() == level.dimension())
            deliver(payload, client.player);
    }

    @SuppressWarnings("unchecked")
    private void deliver(CustomPacketPayload payload, Player player) {
        var registration = (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), () -> player);
    }
}
