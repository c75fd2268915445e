package dev.peldafen.northstar_aeronautics_compat.util;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.warping.SableWarper;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

// J5: ships cross the top and the bottom of their dimension on each level tick.
class TickSchedulerTest {
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
    final double top = 320 + SableWarper.TELEPORT_HEIGHT;

    static List<String> ships(ServerLevel level) {
        List<String> found = new ArrayList<>();
        ServerSubLevelContainer.getContainer(level).getAllSubLevels().forEach(s -> found.add(s.logicalPose().position().toString(java.text.NumberFormat.getInstance())));
        return found;
    }

    @Test
    void shipsGoUpAndDown() {
        place(ship(world.earth, 5, top, 5), 0, 0, 0, TIER_3);
        place(ship(world.orbit, 7, -114, 7), 0, 0, 0, HULL);
        world.server.tickServer();
        assertEquals(List.of("(5 -64 5)"), ships(world.orbit));
        assertEquals(List.of("(7 670 7)"), ships(world.earth), "max + TELEPORT_HEIGHT - 150");
        assertEquals(1, TickScheduler.skipUntilOut.stream().filter(s -> s.getLevel() == world.earth).count());
        world.server.tickServer();
        assertEquals(0, TickScheduler.skipUntilOut.stream().filter(s -> s.getLevel() == world.earth).count(), "back inside, released");
    }

    @Test
    void whatKeepsAShipWhereItIs() {
        ServerSubLevel bare = ship(world.earth, 0, top, 0);
        place(bare, 0, 0, 0, HULL);
        ServerSubLevel skipped = ship(world.earth, 0, top, 50);
        place(skipped, 0, 0, 0, TIER_3);
        TickScheduler.skip.add(skipped);
        place(ship(world.moon, 0, 256 + SableWarper.TELEPORT_HEIGHT, 0), 0, 0, 0, TIER_3);
        int[] runs = new int[1];
        TickScheduler.schedule(() -> runs[0]++, level -> level == world.moon);
        world.server.tickServer();
        world.server.tickServer();
        assertEquals(List.of(2, 0, 1, 1), List.of(ships(world.earth).size(), ships(world.orbit).size(), ships(world.moon).size(), runs[0]), "short of shielding, skipped, no dimension above");
        Config.CONFIG.RequireHeatShielding.set(false);
        world.server.tickServer();
        Config.CONFIG.RequireHeatShielding.set(true);
        assertEquals(1, ships(world.orbit).size());
        Minecraft.getInstance().join(world.player);
        Minecraft.getInstance().disconnect();
        assertTrue(TickScheduler.skip.isEmpty(), "logging out empties skip");
    }
}
