/*
 * Builds a small server world with three levels (Earth, Earth orbit and the Moon), registers the
 * example blocks and the planet data both trackers need, then walks one trip through it. main
 * builds a ship on Earth with tier-3 plating and an interplanetary navigator beside a stellar
 * navigator. It opens the navigator with a space atlas and presses the "Moon" button. It then
 * raises the ship and ticks the server once, so the ship warps to the Moon. The static helpers
 * dimension, block, ship, place and navigator are shared with the tests, which reuse the same
 * setup.
 */
package dev.peldafen.northstar_aeronautics_compat.example;

import com.lightning.northstar.accessor.*;
import com.lightning.northstar.block.simple.*;
import com.lightning.northstar.content.*;
import com.lightning.northstar.content.NorthstarTags.NorthstarBlockTags;
import com.lightning.northstar.planet.*;
import com.lightning.northstar.planet.data.*;

import dev.peldafen.northstar_aeronautics_compat.content.navigator.*;
import dev.peldafen.northstar_aeronautics_compat.registry.*;
import dev.peldafen.northstar_aeronautics_compat.warping.*;
import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;

// The start, doing the host's part (README); the tests build on its world.
public class NorthstarAeronauticsExample {
    /**
     * Earth and its orbit name each other in their PlanetDimension entries in the static block;
     * the Moon names neither.
     */
    public static final ResourceKey<Level> EARTH = dimension("minecraft:overworld"), ORBIT = dimension("northstar:earth_orbit"), MOON = dimension("northstar:moon");
    /**
     * A plain block with no heat resistance, used where a ship needs a body but no shielding.
     */
    public static final Block HULL = block("hull", new Block(Properties.of()));
    /**
     * Counts as tier-3 heat resistance only because the static block adds it to that tag.
     */
    public static final Block TIER_3 = block("tier_3_plating", new Block(Properties.of()));
    public static final Block INTERPLANETARY_NAVIGATOR = block("interplanetary_navigator", new InterplanetaryNavigatorBlock(Properties.of()));

    static {
        try {
            // The mod loader must run before the tag and the trackers below are touched; a checked
            // failure is wrapped, so class initialisation fails outright.
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Tag membership, not the block's class, is what makes this plating count as tier-3
        // shielding.
        NorthstarBlockTags.TIER_3_HEAT_RESISTANCE.tag.values().add(TIER_3);
        // Earth takes 0.5 shielding a block, the Moon 1, the orbit none.
        for (var tracker : List.of(NorthstarLevel.SERVER_TRACKER, NorthstarLevel.CLIENT_TRACKER)) {
            // Server and client trackers get identical planets, so the screen (which reads the
            // client tracker) and the server agree on the destinations.
            ResourceLocation earth = ResourceLocation.parse("northstar:earth"), moon = ResourceLocation.parse("northstar:moon");
            tracker.register(new Planet(earth, List.of(new PlanetDimension(earth, EARTH, "Earth", ORBIT, null, 0.5f), new PlanetDimension(earth, ORBIT, "Earth Orbit", null, EARTH, 0))));
            tracker.register(new Planet(moon, List.of(new PlanetDimension(moon, MOON, "Moon", null, null, 1))));
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    /**
     * The two numbers are the minimum y and the height, so Earth's top is -64 + 384 = 320; the
     * tests add TELEPORT_HEIGHT to that.
     */
    public final ServerLevel earth = new ServerLevel(server, EARTH, new DimensionType(-64, 384));
    /**
     * Orbit spans -64 to 192.
     */
    public final ServerLevel orbit = new ServerLevel(server, ORBIT, new DimensionType(-64, 256));
    /**
     * The Moon's top is -32 + 288 = 256.
     */
    public final ServerLevel moon = new ServerLevel(server, MOON, new DimensionType(-32, 288));
    public final ServerPlayer player = new ServerPlayer(earth);

    public NorthstarAeronauticsExample() {
        // The player is added to Earth here, so every new instance starts with the player in the
        // world.
        earth.addFreshEntity(player);
    }

    public static void main(String[] args) {
        NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
        // The ship's pose starts at (10, 100, 20) on Earth.
        ServerSubLevel ship = ship(world.earth, 10, 100, 20);
        // The plating sits one block below the plot centre, where the navigator block will go.
        place(ship, 0, -1, 0, TIER_3);
        // The interplanetary navigator sits one block along x from the centre.
        place(ship, 1, 0, 0, INTERPLANETARY_NAVIGATOR);
        StellarNavigatorBlockEntity navigator = navigator(ship);
        // The player stands two blocks along z from the ship's pose.
        world.player.setPos(10, 100, 22);
        // The space atlas in slot 0 decides which destination buttons the screen builds.
        world.use(navigator, NorthstarItems.SPACE_ATLAS.asStack(1));
        var screen = Minecraft.getInstance().screen;
        // orElseThrow fails the run when the atlas offers no "Moon" button; pressing the button
        // sends the edit packet to the server.
        screen.renderables.stream().filter(b -> b.getMessage().getString().equals("Moon")).findFirst().orElseThrow().onPress();
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        System.out.println("The navigator's screen shows: " + graphics.drawn);

        // The height is set straight on the logical pose; the warp happens only on the next server
        // tick, not here.
        ship.logicalPose().position().y = SableWarper.TELEPORT_HEIGHT + 1;
        world.server.tickServer();
        // The loop prints nothing if no ship reached the Moon.
        for (ServerSubLevel arrived : ServerSubLevelContainer.getContainer(world.moon).getAllSubLevels())
            System.out.println("The ship arrived on the Moon at " + arrived.logicalPose().position().toString(java.text.NumberFormat.getInstance()));
        // Each block entity on the Moon is cast to a navigator, so this expects the navigator to
        // be the only one there.
        world.moon.blockEntities.values().forEach(be -> {
            // Slot 1 holds the ticket that carries the return destination read on the next line.
            ItemStack ticket = ((StellarNavigatorBlockEntity) be).container.getItem(1);
            System.out.println("Slot 1 of its navigator holds " + ticket + " back to " + ticket.get(NorthstarDataComponents.RETURN_DESTINATION).dimension());
        });
    }

    public static ResourceKey<Level> dimension(String id) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(id));
    }

    public static Block block(String name, Block block) {
        // Blocks are registered under the "example" namespace, apart from the mod's own ids.
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("example", name), block);
    }

    public static ServerSubLevel ship(ServerLevel level, double x, double y, double z) {
        Pose3d pose = new Pose3d();
        pose.position().set(x, y, z);
        // The container returns a general sub-level; on a server level it is cast to the server
        // type.
        return (ServerSubLevel) ServerSubLevelContainer.getContainer(level).allocateNewSubLevel(pose);
    }

    // Places a block in the ship's plot, relative to the plot's centre.
    public static BlockPos place(ServerSubLevel ship, int x, int y, int z, Block block) {
        // Offsets are from the plot centre, not from the ship's world pose, so (0, -1, 0) is
        // directly below the centre block.
        BlockPos pos = ship.getPlot().getCenterBlock().offset(x, y, z);
        // Flag 3 both updates neighbours and sends the change to clients.
        ship.getLevel().setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    public static StellarNavigatorBlockEntity navigator(ServerSubLevel ship) {
        // Places the stellar navigator at the plot centre and reads back the block entity that the
        // placement created there.
        return (StellarNavigatorBlockEntity) ship.getLevel().getBlockEntity(place(ship, 0, 0, 0, NorthstarAeronauticsBlocks.STELLAR_NAVIGATOR.get()));
    }

    // The player joins on the one client and uses the navigator with the given item in slot 0.
    public void use(StellarNavigatorBlockEntity navigator, ItemStack slot0) {
        // Slot 0 is filled before the player joins, so the screen's init already sees the item.
        navigator.container.setItem(0, slot0);
        Minecraft.getInstance().join(player);
        BlockPos pos = navigator.getBlockPos();
        // The click uses an empty main-hand stack and hits the centre of the navigator block on
        // its top face.
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }
}
