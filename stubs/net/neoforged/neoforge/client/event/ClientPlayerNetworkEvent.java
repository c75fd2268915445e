// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {
        /**
         * The player argument is discarded.
         */
        public LoggingOut(Player player) {}
    }
}
