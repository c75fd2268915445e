/*
 * Each test builds on the example world: startup registrations, mixin behaviour, generated data, a
 * two-ship warp to the Moon, and warps across the top and bottom of a level. Counts, positions and
 * ids are checked exactly, so a change in any registration or offset shows up here.
 */
package dev.peldafen.northstar_aeronautics_compat;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.content.*;
import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.contraptions.actors.seat.*;
import com.simibubi.create.content.contraptions.bearing.*;
import com.simibubi.create.content.contraptions.gantry.*;
import com.simibubi.create.content.contraptions.glue.*;
import com.tterrag.registrate.providers.*;

import dev.egg.*;
import dev.egg.registries.*;
import dev.egg.registries.blockentities.simulated.*;
import dev.eriksonn.aeronautics.index.*;
import dev.eriksonn.aeronautics.neoforge.index.*;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.*;
import dev.peldafen.northstar_aeronautics_compat.data.*;
import dev.peldafen.northstar_aeronautics_compat.example.*;
import dev.peldafen.northstar_aeronautics_compat.quack.*;
import dev.peldafen.northstar_aeronautics_compat.registry.*;
import dev.peldafen.northstar_aeronautics_compat.util.*;
import dev.peldafen.northstar_aeronautics_compat.warping.*;
import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;
import java.util.stream.*;

import net.createmod.catnip.nbt.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;

import org.joml.*;
import org.junit.jupiter.api.*;

// J1, J10, J9: the start, the mixins and the data run; J6: a chain of two sub-levels arrives with all it carries; J5: ships cross the top and bottom of their dimension.
class NorthstarAeronauticsTest {
    /**
     * JUnit makes a new instance for each test, so each test method gets a fresh server, levels
     * and player.
     */
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();

    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(NorthstarAeronautics.MODID, path); }

    @Test
    void theModStartsWithAllThatItRegisters() {
        // The block, its item, its block entity type and its menu all share the mod's ids.
        Block block = assertInstanceOf(StellarNavigatorBlock.class, BuiltInRegistries.BLOCK.get(id("stellar_navigator")));
        assertEquals(block, ((BlockItem) BuiltInRegistries.ITEM.get(id("stellar_navigator"))).getBlock());
        assertInstanceOf(StellarNavigatorBlockEntity.class, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("stellar_navigator")).create(BlockPos.containing(0, 0, 0), block.defaultBlockState()));
        assertNotNull(BuiltInRegistries.MENU.get(id("stellar_navigator_menu")));
        // The display source is linked to the block itself, not just registered.
        assertInstanceOf(StellarNavigatorDisplaySource.class, DisplaySource.BY_BLOCK.get(block));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("northaero_creative_tab"));
        // The tab's icon and its first entry are both the navigator item.
        assertEquals(List.of(block.asItem(), block.asItem()), List.of(tab.getIconItem().getItem(), tab.displayItems.get(0).getItem()));
        // Exactly these two payloads are registered, no more.
        assertEquals(Set.of(ResourceLocation.parse("northstar_aero_compat:edit_dest"), ResourceLocation.parse("northstar_aero_compat:edit_dest_replicate")), PayloadRegistrar.PAYLOADS.keySet());
        // Five block fixers and five contraption fixers are registered.
        assertEquals(List.of(5, 5), List.of(ContraptionFixerRegistry.blockFixers.size(), ContraptionFixerRegistry.contraptionFixers.size()));
        assertEquals(Config.CONFIG_SPEC, ModLoader.MODS.get(NorthstarAeronautics.MODID).configs.get(ModConfig.Type.SERVER));
        // Adding a payload handler listener at this point throws.
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.addListener(RegisterPayloadHandlersEvent.class, e -> {}));
        // Default config: navigator travel is on, and both heat shielding and the interplanetary
        // navigator are required.
        assertEquals(List.of(false, true, true), List.of(Config.CONFIG.DisableNavigatorTravel.get(), Config.CONFIG.RequireHeatShielding.get(), Config.CONFIG.RequireInterplanetaryNavigator.get()));
    }

    @Test
    void theMixinsAreApplied() {
        // The rope connector is the only block entity with an NBT fixer.
        assertEquals(Set.of("simulated:rope_connector"), BlockEntityRegistry.FIXERS.keySet());
        SeatBlock seat = new SeatBlock(Properties.of());
        BlockPos pos = BlockPos.containing(0, 64, 0);
        world.earth.setBlock(pos, seat.defaultBlockState(), 3);
        SeatBlock.sitDown(world.earth, pos, world.player);
        // The seat extension returns the seat entity the player is riding.
        assertSame(world.player.getVehicle(), ((SeatBlockExtension) seat).northstar_aero_compat$getSeat(pos));
        UUID old = UUID.randomUUID();
        CompoundTag rope = new CompoundTag();
        rope.putUUID("TargetSubLevel", old);
        rope.put("Target", NbtUtils.writeBlockPos(BlockPos.containing(0, 0, 0)));
        // The old sub-level maps to a new id with offset (1, 10, 1).
        var moved = new HashMap<>(Map.of(old, DimensionalSable.Pair.of(UUID.randomUUID(), new Vec3i(1, 10, 1))));
        new RopeConnectorBlockEntity().modifyNBT(new BlockEntityRegistry.BlockEntityInfo(rope, old, new BlockEntityRegistry.MoveInfo(moved, null, null, null)));
        // The target goes from (0, 0, 0) to (1, -10, 1): x and z gain the offset, while y loses
        // it.
        assertEquals(BlockPos.containing(1, -10, 1), NBTHelper.readBlockPos(rope, "Target"));
        // A method ending in "onMove" on Entity shows that the mixin added it.
        assertTrue(Arrays.stream(Entity.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("onMove")));
    }

    @Test
    void theDataRunGivesTheNamesAndTheRecipe() {
        // Provider 0 is the language provider and provider 1 the recipe provider.
        List<Object> providers = ModLoader.runData();
        Map<String, String> lang = ((RegistrateLangProvider) providers.get(0)).data;
        assertEquals(List.of("Stellar Navigator", "Northstar Aeronautics", "Destination:", "No destination", "Navigator Destination"), List.of(lang.get("block.northstar_aeronautics_compat.stellar_navigator"),
            lang.get("itemGroup.northstar_aeronautics_creative_tab"), lang.get(Lang.DESTINATION), lang.get(Lang.NO_DESTINATION), lang.get("northstar_aeronautics_compat.display_source.stellar_navigator")));
        var recipe = ((RegistrateRecipeProvider) providers.get(1)).recipes.get(id("stellar_navigator"));
        // The third row is blank, so the recipe uses only the top two rows.
        assertEquals(List.of("DNR", "AAA", "   "), recipe.rows);
        assertEquals(Map.of('D', NorthstarItems.TITANIUM_INGOT.get(), 'N', AeroFluidsNeoForge.LEVITITE_BLEND.getBucket().get(), 'R', Items.GLASS, 'A', Items.REDSTONE), recipe.key);
        // The unlock criterion named for the levitite blend checks for the levitite block's item.
        assertEquals(AeroBlocks.LEVITITE.get().asItem(), recipe.criteria.get("has_levitite_blend").conditions());
    }

    /**
     * A bare entity type, used so that warped entities can be counted.
     */
    static final EntityType<Entity> MOB = EntityType.register("test:mob", Entity::new);
    static final Block SEAT = block("seat", new SeatBlock(Properties.of()));
    /**
     * The factory reads BEARING only when called, by which point the field is already set.
     */
    static final BlockEntityType<MechanicalBearingBlockEntity> BEARING = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.parse("create:mechanical_bearing"),
        new BlockEntityType<>((pos, state) -> new MechanicalBearingBlockEntity(NorthstarAeronauticsTest.BEARING, pos, state), List.of()));

    /**
     * Puts the entity at the given position and adds it to the given world's Earth.
     */
    static Entity add(Entity entity, NorthstarAeronauticsExample world, double x, double y, double z) {
        entity.setPos(x, y, z);
        world.earth.addFreshEntity(entity);
        return entity;
    }

    @Test
    void aChainOfTwoArrivesWithAllAboard() {
        // Uses its own world, not the shared field.
        NorthstarAeronauticsExample w = new NorthstarAeronauticsExample();
        // Ship a sits at (100, 64, 0), and ship b at (110, 70, 0), 10 along x and 6 up from a.
        ServerSubLevel a = ship(w.earth, 100, 64, 0), b = ship(w.earth, 110, 70, 0);
        // Linking b to a makes it travel with a as one chain.
        a.connections.add(b);
        place(a, 0, 0, 0, HULL);
        place(b, -6, -4, 0, HULL);
        BlockPos seat = place(a, 1, 1, 0, SEAT), seat2 = place(a, -1, 1, 0, SEAT), bearing = place(b, 0, 1, 1, HULL), glueAt = b.getPlot().getCenterBlock().offset(0, 1, 0);
        Entity seated = add(MOB.create(w.earth), w, 101, 65, 0), loose = add(MOB.create(w.earth), w, 100, 65, 0);
        // "between" stands at x 102.5, away from both ships' centres.
        Entity vehicle = add(MOB.create(w.earth), w, 99, 65, 0), rider = add(MOB.create(w.earth), w, 99, 65, 0), between = add(MOB.create(w.earth), w, 102.5, 65, 0);
        Entity seated2 = add(MOB.create(w.earth), w, 99, 65, 0);
        SeatBlock.sitDown(w.earth, seat2, seated2);
        SeatBlock.sitDown(w.earth, seat, seated);
        rider.startRiding(vehicle);
        w.player.setPos(110, 71, 0);
        // The glue sits one block above b's plot centre.
        Entity glue = add(new SuperGlueEntity(SuperGlueEntity.TYPE, w.earth), w, glueAt.getX(), glueAt.getY(), glueAt.getZ());
        w.earth.setBlockEntity(BEARING.create(bearing, HULL.defaultBlockState()));
        Contraption contraption = new Contraption(), gantry = new GantryContraption();
        // Both contraptions are anchored one block above the bearing.
        contraption.anchor = gantry.anchor = bearing.offset(0, 1, 0);
        // Both have moved off their anchor, as a piston's contraption does.
        Entity piston = add(ControlledContraptionEntity.create(w.earth, bearing, contraption), w, bearing.getX(), bearing.getY() + 3, bearing.getZ());
        // The gantry's entity sits 1 above the bearing and 2 towards -z.
        Entity carriage = add(GantryContraptionEntity.create(w.earth, gantry, Direction.UP), w, bearing.getX(), bearing.getY() + 1, bearing.getZ() - 2);

        // Warps a and everything linked to it to the Moon, with a arriving at (0, 200, 0).
        SableWarper.warpWithConnected(a, ServerSubLevelContainer.getContainer(w.earth), w.moon, new Vector3d(0, 200, 0));
        w.server.tickServer();

        List<ServerSubLevel> copies = StreamSupport.stream(ServerSubLevelContainer.getContainer(w.moon).getAllSubLevels().spliterator(), false).toList();
        // b keeps its offset from a, arriving at (0 + 10, 200 + 6, 0).
        assertEquals(List.of("(0 200 0)", "(10 206 0)"), ships(w.moon));
        assertEquals(List.of(List.of(), List.of()), List.of(w.earth.entities, ships(w.earth)));
        // Ten added entities (six mobs, the player, glue, piston and gantry) plus the two seat
        // entities from sitDown make 12.
        assertEquals(12, w.moon.entities.size(), "each once");
        // The player moves by a's shift of (-100, 136, 0), from (110, 71, 0) to (10, 207, 0).
        assertEquals("(10.0, 207.0, 0.0)", w.player.position().toString());
        for (Entity e : List.of(loose, vehicle, rider, seated, between))
            assertEquals(e.position().add(-100, 136, 0).toString(), w.moon.getEntity(e.getUUID()).position().toString());
        assertEquals(w.moon.getEntity(vehicle.getUUID()), w.moon.getEntity(rider.getUUID()).getVehicle());
        // The seat's placed offset (1, 1, 0) shows up on the copy as (1, 33, 0), 32 higher in y.
        assertEquals(copies.get(0).getPlot().getCenterBlock().offset(1, 33, 0), w.moon.getEntity(seated.getUUID()).getVehicle().blockPosition());
        assertEquals(copies.get(0).getPlot().getCenterBlock().offset(-1, 33, 0), w.moon.getEntity(seated2.getUUID()).getVehicle().blockPosition());
        // b's copy uses the same 32-block rise in y.
        BlockPos moved = copies.get(1).getPlot().getCenterBlock().offset(0, 32, 0);
        assertEquals(moved.offset(0, 1, 0), w.moon.getEntity(glue.getUUID()).blockPosition());
        // The bearing, placed at (0, 1, 1) on b, ends up at moved + (0, 1, 1) and holds the
        // arrived piston entity, found by the same UUID.
        assertSame(w.moon.getEntity(piston.getUUID()), ((MechanicalBearingBlockEntity) w.moon.getBlockEntity(moved.offset(0, 1, 1))).movedContraption);
        GantryContraptionEntity arrivedGantry = (GantryContraptionEntity) w.moon.getEntity(carriage.getUUID());
        // The gantry started at centre + (0, 2, -1) and keeps both that offset and its UP axis.
        assertEquals(List.of(moved.offset(0, 2, -1), Direction.UP), List.of(arrivedGantry.blockPosition(), arrivedGantry.movementAxis));
    }

    /**
     * 320 is Earth's top from its dimension type.
     */
    final double top = 320 + SableWarper.TELEPORT_HEIGHT;

    static List<String> ships(ServerLevel level) {
        List<String> found = new ArrayList<>();
        // Positions are printed with NumberFormat, which gives strings like "(0 200 0)".
        ServerSubLevelContainer.getContainer(level).getAllSubLevels().forEach(s -> found.add(s.logicalPose().position().toString(java.text.NumberFormat.getInstance())));
        return found;
    }

    @Test
    void shipsCrossTheTopAndTheBottomOnTheLevelTick() {
        // A tier-3 ship at Earth's top ends up at the bottom of orbit, at y -64.
        place(ship(world.earth, 5, top, 5), 0, 0, 0, TIER_3);
        // This orbit ship starts 50 below orbit's minimum of -64 and arrives on Earth at (7, 670,
        // 7).
        place(ship(world.orbit, 7, -114, 7), 0, 0, 0, HULL);
        // A hull-only ship at the top stays on Earth, as does the skipped ship.
        place(ship(world.earth, 0, top, 0), 0, 0, 0, HULL);
        ServerSubLevel skipped = ship(world.earth, 0, top, 50);
        TickScheduler.skip.add(skipped);
        place(ship(world.moon, 0, 256 + SableWarper.TELEPORT_HEIGHT, 0), 0, 0, 0, TIER_3);
        int[] runs = new int[1];
        // The task may run only on the Moon's tick; it runs once.
        TickScheduler.schedule(() -> runs[0]++, level -> level == world.moon);
        world.server.tickServer();
        assertEquals(List.of("(5 -64 5)"), ships(world.orbit));
        assertEquals(List.of("(0 820 0)", "(0 820 50)", "(7 670 7)"), ships(world.earth));
        assertEquals(List.of(1, 1), List.of(ships(world.moon).size(), runs[0]));
        // One Earth sub-level is marked to be skipped until it is out of the crossing zone.
        assertEquals(1, TickScheduler.skipUntilOut.stream().filter(s -> s.getLevel() == world.earth).count());
        Minecraft.getInstance().join(world.player);
        TickScheduler.schedule(() -> runs[0]++, level -> true);
        // A client level tick posted directly does not run the scheduled tasks.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(Minecraft.getInstance().level));
        assertEquals(1, runs[0], "no task runs on a client tick");
        world.server.tickServer();
        // After the second server tick, that mark is cleared and the second task has run, bringing
        // the count to 2.
        assertEquals(List.of(0L, 2), List.of(TickScheduler.skipUntilOut.stream().filter(s -> s.getLevel() == world.earth).count(), runs[0]));
        Minecraft.getInstance().disconnect();
        // Disconnecting empties the skip list.
        assertTrue(TickScheduler.skip.isEmpty());
    }
}
