// Minecraft stand-in.
package net.minecraft.world.level;

import com.lightning.northstar.accessor.*;
import com.lightning.northstar.planet.*;
import com.lightning.northstar.planet.data.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.phys.*;

public abstract class Level implements BlockGetter, NorthstarLevel {
    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide) { this.dimension = dimension; this.dimensionType = dimensionType; this.isClientSide = isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    public int getMinBuildHeight() { return dimensionType.minY(); }
    public int getMaxBuildHeight() { return dimensionType.minY() + dimensionType.height(); }

    /**
     * Returns a new empty lookup provider on each call, not the level's registries as in
     * Minecraft.
     */
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags argument is ignored, and no build height check, neighbor update or client sync
     * happens, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state)
            return false;
        if (state.isEmpty())
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock block)
            setBlockEntity(block.newBlockEntity(pos, state));
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.getBlockPos(), be); }
    public void removeBlockEntity(BlockPos pos) { Optional.ofNullable(blockEntities.remove(pos)).ifPresent(BlockEntity::setRemoved); }
    /**
     * Always adds the entity and returns true, whereas Minecraft can refuse it and fires events.
     */
    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); return entities.add(entity); }
    /**
     * Tests only each entity's position against the box, where Minecraft tests for overlap with
     * the entity's bounding box.
     */
    public List<Entity> getEntities(Entity except, AABB box) { return entities.stream().filter(e -> e != except && box.contains(e.position())).toList(); }
    @Override public PlanetTracker northstar$getPlanetTracker() { return isClientSide ? CLIENT_TRACKER : SERVER_TRACKER; }
    @Override public PlanetDimension northstar$dimension() { return northstar$getPlanetTracker().getDimensionByLevel(dimension); }
    @Override public Planet northstar$planet() { return northstar$getPlanetTracker().getPlanetByLevel(dimension); }
}
