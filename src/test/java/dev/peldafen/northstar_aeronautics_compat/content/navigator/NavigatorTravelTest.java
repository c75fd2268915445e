package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.content.*;
import com.lightning.northstar.contraption.rocket.RocketDestination;

import dev.egg.DimensionalSable;
import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.requirements.*;
import dev.peldafen.northstar_aeronautics_compat.warping.SableWarper;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

// J4 and J7: an armed navigator takes its ship to the destination, as the requirements allow.
class NavigatorTravelTest {
    static final Block TIER_1 = block("tier_1_plating", new Block(Properties.of())), TIER_2_SLAB = block("tier_2_slab", new Block(Properties.of()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos) { return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 0.5, 1))); }
    });
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
    final ServerSubLevel ship = ship(world.earth, 10, 100, 20);
    final StellarNavigatorBlockEntity navigator = navigator(ship);

    static {
        NorthstarBlockTags.TIER_1_HEAT_RESISTANCE.tag.values().add(TIER_1);
        NorthstarBlockTags.TIER_2_HEAT_RESISTANCE.tag.values().add(TIER_2_SLAB);
    }

    boolean travels() {
        navigator.destination = new RocketDestination(MOON.location(), null, null);
        navigator.hasTarget = true;
        ship.logicalPose().position().y = SableWarper.TELEPORT_HEIGHT + 1;
        world.server.tickServer();
        return ServerSubLevelContainer.getContainer(world.moon).getAllSubLevels().iterator().hasNext();
    }

    @Test
    void anArmedShipArrivesWithAReturnTicket() {
        place(ship, 0, -1, 0, TIER_3);
        place(ship, 1, 0, 0, INTERPLANETARY_NAVIGATOR);
        assertTrue(travels());
        ServerSubLevel arrived = ServerSubLevelContainer.getContainer(world.moon).getAllSubLevels().iterator().next();
        assertEquals("(10 406 20)", arrived.logicalPose().position().toString(java.text.NumberFormat.getInstance()));
        StellarNavigatorBlockEntity moved = (StellarNavigatorBlockEntity) world.moon.getBlockEntity(arrived.getPlot().getCenterBlock());
        assertEquals(EARTH, moved.container.getItem(1).get(NorthstarDataComponents.RETURN_DESTINATION).dimKey());
        assertFalse(moved.hasTarget);
    }

    @Test
    void eachRequirementBlocksUntilItsConfigSwitchesItOff() {
        place(ship, 0, -1, 0, TIER_1);
        place(ship, 1, -1, 0, TIER_2_SLAB);
        for (int x = 2; x < 7; x++)
            place(ship, x, -1, 0, HULL);
        assertEquals(List.of(InterplanetaryNavigatorEnum.NotPresent, InterplanetaryNavigatorEnum.NotRequired), List.of(Requirements.hasInterplanetaryNavigator(ship, MOON), Requirements.hasInterplanetaryNavigator(ship, ORBIT)));
        assertEquals(DimensionalSable.Pair.of(7f, 8f), Requirements.getHeatShielding(ship, MOON), "3 + 8 / 2 for the Moon's 1 a block");
        assertEquals(Requirements.MagicNonPresentHeatShielding, Requirements.getHeatShielding(ship, null).second());
        assertFalse(travels());
        Config.CONFIG.RequireInterplanetaryNavigator.set(false);
        boolean shortOfShielding = travels();
        Config.CONFIG.RequireHeatShielding.set(false);
        boolean travelled = travels();
        Config.CONFIG.RequireHeatShielding.set(true);
        Config.CONFIG.RequireInterplanetaryNavigator.set(true);
        assertEquals(List.of(false, true), List.of(shortOfShielding, travelled));
    }

    @Test
    void aReturnTicketInSlotZeroIsUsedUp() {
        place(ship, 0, -1, 0, TIER_3);
        place(ship, 1, 0, 0, INTERPLANETARY_NAVIGATOR);
        navigator.container.setItem(0, NorthstarItems.RETURN_TICKET.asStack(1));
        assertTrue(travels());
        StellarNavigatorBlockEntity moved = (StellarNavigatorBlockEntity) world.moon.blockEntities.values().iterator().next();
        assertEquals(List.of(true, true), List.of(moved.container.getItem(0).isEmpty(), moved.container.getItem(1).isEmpty()));
    }

    @Test
    void aDeferredTicketIsHandedOutLaterAndTheStateIsSaved() {
        navigator.container.setItem(1, new ItemStack(TIER_1));
        navigator.addReturnTicket(NorthstarLevel.SERVER_TRACKER.getDimensionByLevel(MOON), NorthstarLevel.SERVER_TRACKER);
        navigator.destination = new RocketDestination(ORBIT.location(), null, null);
        navigator.entry = "Earth Orbit";
        CompoundTag saved = navigator.saveWithFullMetadata(null);
        world.server.tickServer();
        assertTrue(NorthstarItems.RETURN_TICKET.isIn(((ItemEntity) world.earth.entities.get(1)).getItem()), "slot 1 is full: dropped beside the block");
        navigator.read(saved, null, false);
        assertEquals(List.of(MOON.location(), ORBIT.location(), "Earth Orbit", TIER_1.asItem()), List.of(navigator.origin, navigator.destination.dimension(), navigator.entry, navigator.container.getItem(1).getItem()));
        navigator.container.setItem(1, ItemStack.EMPTY);
        world.server.tickServer();
        assertTrue(NorthstarItems.RETURN_TICKET.isIn(navigator.container.getItem(1)), "then into slot 1");
        navigator.hasTarget = true;
        navigator.read(new CompoundTag(), null, false);
        assertEquals(List.of(false), List.of(navigator.hasTarget), "no destination, no target");
    }
}
