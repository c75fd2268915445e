// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerLevel level : levels.values())
            if (level.getEntity(uuid) instanceof ServerPlayer player)
                return player;
        return null;
    }

    /**
     * Only Post fires here, whereas the game also posts Pre before each level tick.
     */
    public void tickServer() {
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            level.tick();
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        }
    }
}
