// Stand-in for Catnip's network service.
package net.createmod.catnip.platform;

import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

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
    private <T> void deliver(T payload, Player player) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(((CustomPacketPayload) payload).type().id());
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), () -> player);
    }
}
