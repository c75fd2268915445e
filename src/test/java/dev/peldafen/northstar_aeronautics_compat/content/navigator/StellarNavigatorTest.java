/*
 * Drives the Stellar Navigator block entity through an example world, a ship sublevel on Earth at
 * height 100 and a navigator placed on it. Each test gets its own instance, so each starts with a
 * new world, ship and navigator. The tests cover picking a destination on the screen, the menu's
 * slot rules, a trip to the Moon and the requirements that can block it, and a return ticket that
 * is saved and handed out later. Config switches and the tag sets filled in the static block are
 * shared, so every test that changes a switch sets it back before its asserts.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.accessor.*;
import com.lightning.northstar.content.*;
import com.lightning.northstar.contraption.rocket.*;
import com.simibubi.create.content.redstone.displayLink.*;

import dev.egg.*;
import dev.peldafen.northstar_aeronautics_compat.*;
import dev.peldafen.northstar_aeronautics_compat.data.*;
import dev.peldafen.northstar_aeronautics_compat.example.*;
import dev.peldafen.northstar_aeronautics_compat.requirements.*;
import dev.peldafen.northstar_aeronautics_compat.warping.*;
import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

import org.junit.jupiter.api.*;

// J2, J3, J8: the menu, the screen, the picked destination and its display; J4, J7: the trip and its requirements.
class StellarNavigatorTest {
    /**
     * TIER_1 is a full cube, while TIER_2_SLAB gets a half-height box (0 to 0.5 in y). The heat
     * shielding check therefore sees a block that is not full.
     */
    static final Block TIER_1 = block("tier_1_plating", new Block(Properties.of())), TIER_2_SLAB = block("tier_2_slab", new Block(Properties.of()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos) { return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 0.5, 1))); }
    });
    /**
     * Set up again for each test: the ship starts at (0, 100, 0) in the Earth level, and the
     * navigator is placed on that ship.
     */
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
    final ServerSubLevel ship = ship(world.earth, 0, 100, 0);
    final StellarNavigatorBlockEntity navigator = navigator(ship);

    static {
        // Runs once, when the class loads. The tag value sets are static, so these entries stay in
        // place for every test.
        NorthstarTags.NorthstarBlockTags.TIER_1_HEAT_RESISTANCE.tag.values().add(TIER_1);
        NorthstarTags.NorthstarBlockTags.TIER_2_HEAT_RESISTANCE.tag.values().add(TIER_2_SLAB);
    }

    /**
     * RocketStationMenu offers every tracked dimension for a Space Atlas, so this stack unlocks
     * all three buttons.
     */
    static ItemStack atlas() { return NorthstarItems.SPACE_ATLAS.asStack(1); }

    /**
     * Sets the Moon as an armed target, then lifts the ship one block above the teleport height. A
     * single server tick is then enough to warp it, unless a requirement blocks the trip.
     */
    boolean travels() {
        navigator.destination = new RocketDestination(MOON.location(), null, null);
        navigator.hasTarget = true;
        ship.logicalPose().position().y = SableWarper.TELEPORT_HEIGHT + 1;
        world.server.tickServer();
        // Only the first call that succeeds can be told apart: once a ship sits on the Moon, every
        // later call returns true.
        return arrived() != null;
    }

    /**
     * Returns the first sublevel in the Moon's container, or null when nothing has arrived there.
     */
    ServerSubLevel arrived() {
        var ships = ServerSubLevelContainer.getContainer(world.moon).getAllSubLevels().iterator();
        return ships.hasNext() ? ships.next() : null;
    }

    @Test
    void aDestinationPickedOnTheScreenReachesBothSidesAndTheDisplay() {
        // The link is created before any destination exists. It copies the navigator's text only
        // when updateGatheredData runs.
        DisplayLinkBlockEntity link = new DisplayLinkBlockEntity(world.earth, navigator.getBlockPos());
        link.updateGatheredData();
        world.player.setPos(0, 100, 2);
        world.use(navigator, atlas());
        var buttons = Minecraft.getInstance().screen.renderables;
        // The buttons follow the tracker's insertion order, because the tracker keeps its
        // dimensions in a LinkedHashMap.
        assertEquals(List.of("Earth", "Earth Orbit", "Moon"), buttons.stream().map(b -> b.getMessage().getString()).toList());
        buttons.get(2).onPress();
        // The client copy of the block entity is reached through the player's open menu. The next
        // assert checks that it is a separate object from the server one.
        StellarNavigatorBlockEntity client = ((StellarNavigatorMenu) Minecraft.getInstance().player.containerMenu).contentHolder.be();
        assertNotSame(navigator, client);
        assertEquals(List.of(MOON, "Moon", true, MOON), List.of(navigator.destination.dimKey(), navigator.entry, navigator.hasTarget, client.destination.dimKey()));
        // The link still holds its first reading, because it was not refreshed after the pick.
        assertEquals(List.of(Lang.NO_DESTINATION), link.targetLines);
        link.updateGatheredData();
        assertEquals(List.of("Moon"), link.targetLines);

        // The flag is cleared first, so the assert shows that picking Earth does not set it,
        // unlike the Moon pick above.
        navigator.hasTarget = false;
        buttons.get(0).onPress();
        assertEquals(List.of(EARTH, false), List.of(navigator.destination.dimKey(), navigator.hasTarget));
        // The Moon press at distance 5 is accepted, while the Earth press at 9 is ignored, so the
        // destination stays the Moon.
        world.player.setPos(0, 100, 5);
        buttons.get(2).onPress();
        world.player.setPos(0, 100, 9);
        buttons.get(0).onPress();
        assertEquals(MOON, navigator.destination.dimKey(), "in reach at 5, out at 9");
        world.player.setPos(0, 100, 2);
        // With slot 0 empty, getPossibleDestinations offers nothing, so validateDestination
        // rejects Earth.
        navigator.container.setItem(0, ItemStack.EMPTY);
        buttons.get(0).onPress();
        assertEquals(MOON, navigator.destination.dimKey(), "not offered");
    }

    @Test
    void theMenuKeepsItsSlotRules() {
        // Opens the menu with an empty hand, so only the slot rules are under test.
        world.use(navigator, ItemStack.EMPTY);
        StellarNavigatorMenu menu = (StellarNavigatorMenu) world.player.containerMenu;
        // Slot 0 accepts an atlas or a return ticket but not glass. Slot 1 accepts no atlas.
        assertEquals(List.of(true, true, false, false), List.of(menu.slots.get(0).mayPlace(atlas()), menu.slots.get(0).mayPlace(NorthstarItems.RETURN_TICKET.asStack(1)), menu.slots.get(0).mayPlace(new ItemStack(Items.GLASS)), menu.slots.get(1).mayPlace(atlas())));
        world.player.getInventory().setItem(0, atlas());
        // The atlas is put in player inventory slot 0 and shift-clicked from menu index 29. The
        // assert checks that it lands in navigator slot 0.
        menu.quickMoveStack(world.player, 29);
        assertSame(NorthstarItems.SPACE_ATLAS.get(), navigator.container.getItem(0).getItem(), "shift-click");
        navigator.destination = new RocketDestination(MOON.location(), null, null);
        // Putting a stack in slot 0 that offers no destinations clears the destination.
        menu.slots.get(0).set(new ItemStack(Items.GLASS));
        assertNull(navigator.destination);
        Config.CONFIG.DisableNavigatorTravel.set(true);
        world.use(navigator, atlas());
        // The switch is reset before the assert, so a failure cannot leave travel disabled for
        // other tests.
        Config.CONFIG.DisableNavigatorTravel.set(false);
        // With travel disabled, the menu holds only 36 slots, and its first slot sits at y 39.
        assertEquals(List.of(36, 39), List.of(world.player.containerMenu.slots.size(), world.player.containerMenu.slots.get(0).y));
        world.earth.removeBlock(navigator.getBlockPos(), false);
        // Breaking the block drops the atlas as an item entity, which the test reads at entities
        // index 1.
        assertEquals(NorthstarItems.SPACE_ATLAS.get(), ((ItemEntity) world.earth.entities.get(1)).getItem().getItem());
    }

    @Test
    void anArmedShipArrivesWithAReturnTicket() {
        // Tier 3 plating and an interplanetary navigator on the ship meet the Moon's requirements.
        place(ship, 0, -1, 0, TIER_3);
        place(ship, 1, 0, 0, INTERPLANETARY_NAVIGATOR);
        assertTrue(travels());
        ServerSubLevel arrived = arrived();
        assertEquals("(0 406 0)", arrived.logicalPose().position().toString(java.text.NumberFormat.getInstance()));
        StellarNavigatorBlockEntity moved = (StellarNavigatorBlockEntity) world.moon.getBlockEntity(arrived.getPlot().getCenterBlock().offset(0, 32, 0));
        // The moved navigator carries a return ticket for Earth in slot 1, and it arrives
        // disarmed.
        assertEquals(List.of(EARTH, false), List.of(moved.container.getItem(1).get(NorthstarDataComponents.RETURN_DESTINATION).dimKey(), moved.hasTarget));
    }

    @Test
    void eachRequirementBlocksUntilItsConfigSwitchesItOff() {
        // Seven blocks: one TIER_1, one TIER_2_SLAB and five HULL.
        place(ship, 0, -1, 0, TIER_1);
        place(ship, 1, -1, 0, TIER_2_SLAB);
        for (int x = 2; x < 7; x++)
            place(ship, x, -1, 0, HULL);
        // No navigator is placed, so the Moon reports NotPresent, while the orbit reports
        // NotRequired.
        assertEquals(List.of(InterplanetaryNavigatorEnum.NotPresent, InterplanetaryNavigatorEnum.NotRequired), List.of(Requirements.hasInterplanetaryNavigator(ship, MOON), Requirements.hasInterplanetaryNavigator(ship, ORBIT)));
        assertEquals(DimensionalSable.Pair.of(7f, 8f), Requirements.getHeatShielding(ship, MOON), "3 + 8 / 2 for the Moon's 8");
        // With no destination, the required value is the MagicNonPresentHeatShielding constant.
        assertEquals(Requirements.MagicNonPresentHeatShielding, Requirements.getHeatShielding(ship, null).second());
        // Each later call has one more blocker switched off. Only the last call may reach the
        // Moon, so arrived() stays empty until then.
        boolean withoutNavigator = travels();
        Config.CONFIG.RequireInterplanetaryNavigator.set(false);
        boolean shortOfShielding = travels();
        Config.CONFIG.RequireHeatShielding.set(false);
        // A ticket replaces the atlas, so the last assert can show that the trip consumes it.
        navigator.container.setItem(0, NorthstarItems.RETURN_TICKET.asStack(1));
        boolean travelled = travels();
        // Both switches are restored before the asserts run.
        Config.CONFIG.RequireHeatShielding.set(true);
        Config.CONFIG.RequireInterplanetaryNavigator.set(true);
        assertEquals(List.of(false, false, true), List.of(withoutNavigator, shortOfShielding, travelled));
        var moved = ((StellarNavigatorBlockEntity) world.moon.blockEntities.values().iterator().next()).container;
        assertEquals(List.of(true, true), List.of(moved.getItem(0).isEmpty(), moved.getItem(1).isEmpty()), "the ticket in slot 0 is used up");
    }

    @Test
    void aDeferredTicketIsHandedOutLaterAndTheStateIsSaved() {
        // Glass fills slot 1, so the ticket has nowhere to go.
        navigator.container.setItem(1, new ItemStack(Items.GLASS));
        navigator.addReturnTicket(NorthstarLevel.SERVER_TRACKER.getDimensionByLevel(MOON), NorthstarLevel.SERVER_TRACKER);
        navigator.destination = new RocketDestination(ORBIT.location(), null, null);
        navigator.entry = "Earth Orbit";
        // Saved while the ticket is still pending, before the tick drops it.
        CompoundTag saved = navigator.saveWithFullMetadata(null);
        world.server.tickServer();
        assertTrue(NorthstarItems.RETURN_TICKET.isIn(((ItemEntity) world.earth.entities.get(1)).getItem()), "dropped: slot 1 is full");
        // Reading back the saved tag restores the pending ticket along with origin, destination,
        // entry and slots.
        navigator.read(saved, null, false);
        assertEquals(List.of(MOON.location(), ORBIT.location(), "Earth Orbit", Items.GLASS), List.of(navigator.origin, navigator.destination.dimension(), navigator.entry, navigator.container.getItem(1).getItem()));
        navigator.container.setItem(1, ItemStack.EMPTY);
        // With slot 1 now empty, the restored ticket goes into that slot instead of being dropped.
        world.server.tickServer();
        assertTrue(NorthstarItems.RETURN_TICKET.isIn(navigator.container.getItem(1)), "then into slot 1");
        navigator.hasTarget = true;
        // An empty tag leaves the navigator disarmed.
        navigator.read(new CompoundTag(), null, false);
        assertFalse(navigator.hasTarget);
    }
}
