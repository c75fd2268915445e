/*
 * Runs on every server level's post-tick. It first checks that level's sub-levels against the top
 * and bottom trigger heights and warps them, with their connected chain, to the dimension above or
 * below. It then drains the shared task queue. Upward moves can be held back by the heat shielding
 * rule in the config, while downward moves are not.
 */
package dev.peldafen.northstar_aeronautics_compat.util;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.planet.data.PlanetDimension;

import dev.egg.DimensionalSable;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.requirements.Requirements;
import dev.peldafen.northstar_aeronautics_compat.warping.SableWarper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.joml.Vector3d;

@EventBusSubscriber
public class TickScheduler {
    /**
     * Shared by all server levels: every server level's post-tick drains it, testing each task's
     * condition against that level.
     */
    private static final Deque<ScheduledRun> RUN_NEXT_TICK = new ArrayDeque<>();

    /**
     * A queued task runs on the first server level post-tick where its condition is true for that
     * level; a task scheduled while another runs joins the queue being drained and is tested in
     * the same pass.
     */
    public static void schedule(ScheduledRun run) {
        RUN_NEXT_TICK.add(run);
    }

    public static void schedule(Runnable runnable, Function<Level, Boolean> condition) {
        schedule(new ScheduledRun(runnable, condition));
    }

    /**
     * skip removes a sub-level from the height checks entirely; skipUntilOut holds it back only
     * until the release test in checkSublevels passes.
     */
    public static HashSet<SubLevel> skip = new HashSet<>();
    public static HashSet<SubLevel> skipUntilOut = new HashSet<>();

    @SubscribeEvent
    public static void onTick(LevelTickEvent.Post tickEvent) {
        Level level = tickEvent.getLevel();
        // Client levels are ignored, and sub-levels are checked before queued tasks run.
        if (!(level instanceof ServerLevel sl)) return;
        checkSublevels(sl);
        // Failed tasks are set aside and requeued after the loop, because adding them back inside
        // it would make poll return them again without end.
        List<ScheduledRun> notRan = new ArrayList<>();
        for (ScheduledRun current = RUN_NEXT_TICK.poll(); current != null; current = RUN_NEXT_TICK.poll()) {
            if (current.condition().apply(tickEvent.getLevel())) {
                current.runnable().run();
            }
            else {
                notRan.add(current);
            }
        }

        RUN_NEXT_TICK.addAll(notRan);
    }

    public static void checkSublevels(ServerLevel level) {
        PlanetDimension dimension = ((NorthstarLevel)level).northstar$dimension();
        ServerSubLevelContainer container = ServerSubLevelContainer.getContainer(level);
        if (container == null) return;
        for (ServerSubLevel sub : container.getAllSubLevels()) {
            if (TickScheduler.skip.contains(sub)) continue;
            Pose3d logicalPose = sub.logicalPose();
            Vector3d pos = logicalPose.position();
            // Release comes when the sub-level is at or below the top trigger height with a
            // dimension above, or at or above the bottom trigger height with a dimension below;
            // once released, it goes straight on to the warp checks in the same tick.
            if (skipUntilOut.contains(sub)) {
                boolean held = true;
                if (pos.y <= (level.getMaxBuildHeight() + SableWarper.TELEPORT_HEIGHT)) {
                    ResourceKey<Level> above = dimension.dimensionAbove();
                    if (above != null) {
                        skipUntilOut.remove(sub);
                        held = false;
                    }
                }
                if (pos.y >= (level.getMinBuildHeight() - 50)) {
                    ResourceKey<Level> below = dimension.dimensionBelow();
                    if (below != null) {
                        skipUntilOut.remove(sub);
                        held = false;
                    }
                }
                if (held) continue;
            }

            // Upward warps land at the destination's minimum build height with x and z kept, which
            // is 50 blocks above that level's downward trigger; when heat shielding is required
            // and falls short, the sub-level stays put and is tested again each tick.
            if (pos.y >= (level.getMaxBuildHeight() + SableWarper.TELEPORT_HEIGHT)) {
                ResourceKey<Level> above = dimension.dimensionAbove();
                DimensionalSable.Pair<Float, Float> heating = Requirements.getHeatShielding(sub, above);
                if (above != null) {
                    if (Config.CONFIG.RequireHeatShielding.get() && heating.first() < heating.second()) continue;
                    ServerLevel sl = level.getServer().getLevel(above);
                    SableWarper.warpWithConnected(sub, container, sl, new Vector3d(pos.x, sl.getMinBuildHeight(), pos.z));
                }
            }
            else if (pos.y <= (level.getMinBuildHeight() - 50)) {
                ResourceKey<Level> below = dimension.dimensionBelow();
                if (below != null) {
                    ServerLevel sl = level.getServer().getLevel(below);
                    // Downward arrivals are placed 150 blocks below the destination's upward
                    // trigger height, so they are not sent straight back up.
                    SableWarper.warpWithConnected(
                        sub, container, sl, new Vector3d(pos.x, sl.getMaxBuildHeight() + SableWarper.TELEPORT_HEIGHT - 150, pos.z)
                    );
                }
            }
        }
    }
}
