// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.dimension.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, false);
        this.server = server;
        server.levels.put(dimension, this);
    }

    public MinecraftServer getServer() { return server; }
    public List<Entity> getAllEntities() { return new ArrayList<>(entities); }
    public Entity getEntity(UUID uuid) { return entities.stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null); }

    @SuppressWarnings("unchecked")
    public void tick() {
        // Block entities tick before entities here, whereas the game ticks entities first.
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.isRemoved() || !(be.getBlockState().getBlock() instanceof EntityBlock block))
                continue;
            EntityBlock.BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, be.getBlockState(), (BlockEntityType<BlockEntity>) be.getType());
            if (ticker != null)
                ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
        getAllEntities().stream().filter(entity -> !entity.isRemoved()).forEach(Entity::tick);
    }
}
