// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class ClientLevel extends Level {
    /**
     * Copies the server level once, so later changes never arrive.
     */
    public ClientLevel(ServerLevel source) {
        super(source.dimension(), source.dimensionType(), true);
        blocks.putAll(source.blocks);
        for (BlockEntity be : source.blockEntities.values())
            setBlockEntity(BlockEntity.loadStatic(be.getBlockPos(), be.getBlockState(), be.saveWithFullMetadata(registryAccess()), registryAccess()));
    }
}
