/*
 * Block entity of a navigator that, when it sits on a Sable sub-level, warps that sub-level and
 * its connected ones to a chosen dimension once it climbs above SableWarper.TELEPORT_HEIGHT. Each
 * server tick it checks config and the requirement helpers for an interplanetary navigator and for
 * heat shielding before acting. Once these pass, it adds the sub-level to TickScheduler.skip and
 * removes it just before the warp or when the block is destroyed. On leaving, it puts a return
 * ticket for the departed dimension in slot 1; if slot 1 is full it records the origin instead,
 * and the next tick delivers the ticket or drops it beside the block. Slot 0 holds the atlas or
 * ticket that the menu checks the destination against.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.config.NorthstarConfigs;
import com.lightning.northstar.content.NorthstarDataComponents;
import com.lightning.northstar.content.NorthstarItems;
import com.lightning.northstar.contraption.rocket.RocketDestination;
import com.lightning.northstar.planet.Planet;
import com.lightning.northstar.planet.PlanetTracker;
import com.lightning.northstar.planet.data.PlanetDimension;
import com.lightning.northstar.util.BetterSimpleContainer;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.egg.DimensionalSable;
import dev.ryanhcode.sable.Sable;
import dev.ryanhcode.sable.api.SubLevelHelper;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.requirements.InterplanetaryNavigatorEnum;
import dev.peldafen.northstar_aeronautics_compat.requirements.Requirements;
import dev.peldafen.northstar_aeronautics_compat.util.TickScheduler;
import dev.peldafen.northstar_aeronautics_compat.warping.SableWarper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

public class StellarNavigatorBlockEntity extends SmartBlockEntity implements Clearable {
    /**
     * Refreshed every tick from Sable.HELPER.getContaining and null when the block is not on a
     * sub-level. destroy() uses it to take the sub-level back out of TickScheduler.skip.
     */
    public SubLevel subLevel;
    /**
     * Dimension location whose return ticket could not go into a full slot 1. It is set by
     * addReturnTicket and consumed on the following tick.
     */
    @Nullable ResourceLocation origin = null;
    @Nullable public RocketDestination destination;
    @Nullable public String entry;
    /**
     * Cleared as soon as a warp starts, so one target produces one warp.
     */
    public boolean hasTarget;
    /**
     * Slot 0 takes a space atlas or return ticket; slot 1 receives issued return tickets.
     */
    public final SimpleContainer container = new BetterSimpleContainer(2);

    public StellarNavigatorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        hasTarget = false;
        destination = null;
        entry = null;
    }
    
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    @Override 
    public void tick() {
        super.tick();
        if (level == null)
            return;
        
        // Assigned before the client-side check, so client code reading subLevel also sees the
        // current containing sub-level.
        subLevel = Sable.HELPER.getContaining(this);

        if (subLevel == null)
            return;

        if (level.isClientSide)
            return;

        // With travel disabled nothing else runs, including delivery of a pending return ticket.
        if (Config.CONFIG.DisableNavigatorTravel.get())
            return;
        
        // Delivers the ticket deferred on an earlier tick. The origin is cleared even when the
        // planet lookup fails, so delivery is attempted only once.
        if (origin != null) {
            PlanetTracker tracker = ((NorthstarLevel) level).northstar$getPlanetTracker();
            giveReturnTicket(tracker.getDimensionByLevel(origin), tracker);
            origin = null;
        }

        if (!hasTarget || destination == null) return;

        // Both requirement results are computed even when the matching config check is turned off.
        InterplanetaryNavigatorEnum navigatorEnum = Requirements.hasInterplanetaryNavigator(subLevel, destination.dimKey());
        DimensionalSable.Pair<Float, Float> heatShielding = Requirements.getHeatShielding(subLevel, destination.dimKey());

        if (Config.CONFIG.RequireInterplanetaryNavigator.get() && navigatorEnum == InterplanetaryNavigatorEnum.NotPresent)
            return;

        // Travel is blocked while the first value is below the second: 2 against 3 blocks it,
        // while 3 against 3 lets it through.
        if (Config.CONFIG.RequireHeatShielding.get() && heatShielding.first() < heatShielding.second())
            return;

        TickScheduler.skip.add(subLevel);

        Pose3d logical = subLevel.logicalPose();
        Vector3d pos = logical.position();

        // Below the height nothing happens, the sub-level stays in TickScheduler.skip, and the
        // checks repeat next tick.
        if (pos.y > SableWarper.TELEPORT_HEIGHT) {
            ServerLevel lvl = (ServerLevel) level;
            hasTarget = false;
            BlockPos p = destination.pos();
            ServerLevel srv = lvl.getServer().getLevel(destination.dimKey());
            // The current dimension, which the issued ticket leads back to.
            PlanetDimension from = ((NorthstarLevel) lvl).northstar$dimension();
            ResourceKey<Level> above = from.dimensionAbove();
            Vector3d vec;
            // Without a target position the x and z are kept. Heading to the dimension directly
            // above, the craft arrives 20 above the minimum build height, so a minimum of -64
            // gives y = -44. Otherwise it arrives at the maximum build height plus TELEPORT_HEIGHT
            // minus 350, and a given target position supplies x and z for that high arrival.
            if (p == null) {
                if (above == destination.dimKey()) {
                    vec = new Vector3d(pos.x, srv.getMinBuildHeight() + 20, pos.z);
                }
                else {
                    vec = new Vector3d(pos.x, srv.getMaxBuildHeight() + SableWarper.TELEPORT_HEIGHT - 350.0, pos.z);
                }
            } else {
                vec = new Vector3d(p.getX(), srv.getMaxBuildHeight() + SableWarper.TELEPORT_HEIGHT - 350.0, p.getZ());
            }

            // A return ticket in slot 0 is used up by this trip instead of a new ticket being
            // issued for the current dimension.
            if (NorthstarItems.RETURN_TICKET.isIn(container.getItem(0)))
                container.setItem(0, ItemStack.EMPTY);
            else
                addReturnTicket(from, ((NorthstarLevel)lvl).northstar$getPlanetTracker());
            // Removed from the skip set before warping, so the moved sub-level is not left
            // skipped.
            TickScheduler.skip.remove(subLevel);
            
            SableWarper.warpWithConnected((ServerSubLevel)subLevel, ServerSubLevelContainer.getContainer(lvl), srv, vec);
        }
    }

    /**
     * Returns without a ticket when Northstar's return ticket creation is disabled or the planet
     * is unknown. If slot 1 is occupied, it records the origin so that the next tick's
     * giveReturnTicket delivers the ticket.
     */
    void addReturnTicket(PlanetDimension origin, PlanetTracker tracker) {
        if (!NorthstarConfigs.server().enableReturnTicketCreation.get())
            return;
            
        Planet planet = tracker.getPlanetById(origin.planet());

        if (planet == null)
            return;

        // Only the dimension location is set; the other two destination fields are null.
        RocketDestination dest = new RocketDestination(origin.dimensionId().location(), null, null);

        ItemStack ticket = NorthstarItems.RETURN_TICKET.asStack(1);
        ticket.set(DataComponents.ITEM_NAME, Component.translatable("item.northstar.return_ticket.planet", planet.getDimensionName(origin)));
        ticket.set(NorthstarDataComponents.RETURN_DESTINATION, dest);

        if (container.getItem(1).isEmpty())
            container.setItem(1, ticket);
        else {
            this.origin = origin.dimensionId().location();
        }
    }

    /**
     * Unlike addReturnTicket, it ignores the ticket creation setting and never defers. When slot 1
     * is full it spawns the ticket as an item entity instead.
     */
    void giveReturnTicket(PlanetDimension origin, PlanetTracker tracker) {
        Planet planet = tracker.getPlanetById(origin.planet());

        if (planet == null)
            return;

        RocketDestination dest = new RocketDestination(origin.dimensionId().location(), null, null);

        ItemStack ticket = NorthstarItems.RETURN_TICKET.asStack(1);
        ticket.set(DataComponents.ITEM_NAME, Component.translatable("item.northstar.return_ticket.planet", planet.getDimensionName(origin)));
        ticket.set(NorthstarDataComponents.RETURN_DESTINATION, dest);

        if (container.getItem(1).isEmpty())
            container.setItem(1, ticket);
        else {
            // Neighbors are tried in the order up, north, east, south, west, down. The first one
            // with an empty block state gets the ticket, spawned one block away from the projected
            // center.
            Direction[] directions = new Direction[]{Direction.UP, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.DOWN};
            // Converts the block center from sub-level coordinates into level coordinates, because
            // the item entity is spawned in the level.
            Vec3 worldPosition = Sable.HELPER.projectOutOfSubLevel(level, Vec3.atCenterOf(this.worldPosition));
            for(Direction direction : directions) {
                if (level.getBlockState(getBlockPos().relative(direction)).isEmpty()) {
                    ItemEntity entity = new ItemEntity(level, worldPosition.x + direction.getStepX(), worldPosition.y + direction.getStepY(), worldPosition.z + direction.getStepZ(), ticket);
                    level.addFreshEntity(entity);
                    SubLevelHelper.pushEntityLocal(subLevel, entity);
                    return;
                }
            }

            // Used when all six neighbors are occupied: the ticket spawns at the block's own
            // center.
            ItemEntity entity = new ItemEntity(level, worldPosition.x, worldPosition.y, worldPosition.z, ticket);
            level.addFreshEntity(entity);
            SubLevelHelper.pushEntityLocal(subLevel, entity);
        }
    }

    @Override
    public void destroy() {
        // Keeps TickScheduler.skip from holding a sub-level whose navigator is gone.
        if (subLevel != null)
            TickScheduler.skip.remove(subLevel);
        super.destroy();
        // Drops both slots' items at the block position after the superclass teardown.
        Containers.dropContents(level, worldPosition, container);
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        // Optional fields are written only when non-null, and read depends on their keys being
        // absent.
        tag.putBoolean("hasTarget", hasTarget);
        tag.put("inventory", this.container.createTag(registries));
        if (entry != null)
            tag.putString("entry", entry);
        if (this.destination != null)
            tag.put("destination", destination.toTag());
        if (origin != null)
            tag.putString("origin", origin.toString());
        super.write(tag, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        CompoundTag destTag = tag.getCompound("destination");
        this.destination = RocketDestination.fromTag(destTag);
        // When fromTag gives no destination, a saved hasTarget and entry are ignored, so the
        // navigator never holds a target without a destination.
        if (destination == null) {
            hasTarget = false;
            entry = null;
        } else {
            hasTarget = tag.getBoolean("hasTarget");
            entry = tag.getString("entry");
        }

        // Without the key the current origin is left unchanged rather than reset.
        if (tag.contains("origin"))
            origin = ResourceLocation.parse(tag.getString("origin"));

        this.container.fromTag(tag.getList("inventory", Tag.TAG_COMPOUND), registries);
        super.read(tag, registries, clientPacket);
    }

    @Override
    public void clearContent() {
        this.container.clearContent();
    }
}
