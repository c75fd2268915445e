/*
 * Registers the mod's two network payloads when NeoForge fires the payload registration event on
 * the mod bus. Navigator edits travel from client to server, and replicated edits travel from
 * server to client. Each is registered with its type, stream codec and static handler.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import dev.peldafen.northstar_aeronautics_compat.network.StellarNavigatorEditPacket;
import dev.peldafen.northstar_aeronautics_compat.network.StellarNavigatorReplicateEditPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NorthstarAeronauticsPackets {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The argument is the network version assigned to every payload registered through this
        // registrar.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(StellarNavigatorEditPacket.TYPE, StellarNavigatorEditPacket.STREAM_CODEC, (packet, ctx) -> StellarNavigatorEditPacket.handle(packet, ctx));
        registrar.playToClient(StellarNavigatorReplicateEditPacket.TYPE, StellarNavigatorReplicateEditPacket.STREAM_CODEC, (packet, ctx) -> StellarNavigatorReplicateEditPacket.handle(packet, ctx));
    }
}
