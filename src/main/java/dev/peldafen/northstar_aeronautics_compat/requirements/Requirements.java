/*
 * Checks whether a sub-level assembly is ready to travel between dimensions. One check totals heat
 * shielding across every sub-level in the connected chain and compares it with what the source and
 * destination dimensions require. The other looks for an interplanetary navigator block when the
 * trip crosses planets. Both scan only the loaded chunks of each member's plot, so unloaded parts
 * contribute nothing.
 */
package dev.peldafen.northstar_aeronautics_compat.requirements;

import com.google.common.util.concurrent.AtomicDouble;
import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.block.simple.InterplanetaryNavigatorBlock;
import com.lightning.northstar.content.NorthstarTags;
import com.lightning.northstar.planet.Planet;
import com.lightning.northstar.planet.PlanetTracker;
import com.lightning.northstar.planet.data.PlanetDimension;
import com.lightning.northstar.planet.data.PlanetProperties;

import dev.egg.DimensionalSable;
import dev.ryanhcode.sable.api.SubLevelHelper;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;
import dev.ryanhcode.sable.sublevel.plot.PlotChunkHolder;
import dev.peldafen.northstar_aeronautics_compat.util.AddonUtil;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class Requirements {
    /**
     * Returns the shielding total and a count of every non-air block in one sub-level's loaded
     * chunks; the count includes untagged blocks, because it is later passed to the dimension
     * requirement.
     */
    static DimensionalSable.Pair<Double, Integer> getHeatShielding(SubLevel subLevel) {
        LevelPlot plot = subLevel.getPlot();
        // Atomic holders are used because the findBlocks callback is a lambda and cannot reassign
        // local variables.
        AtomicDouble shielding = new AtomicDouble(0);
        AtomicInteger blockCount = new AtomicInteger(0);
        Collection<PlotChunkHolder> chunks = plot.getLoadedChunks();
        for (PlotChunkHolder chunk : chunks) {
            LevelChunk levelChunk = chunk.getChunk();
            levelChunk.findBlocks((state) -> !state.isEmpty(), (pos, state) -> {
                blockCount.incrementAndGet();
                float volume = AddonUtil.calculateShapeVolume(state.getShape(levelChunk, pos));
                // Tags are tested from tier 1 upward and only the first match counts, weighted 3,
                // 8 or 20 per unit of shape volume; a full cube in tier 2 adds 8, and a full-width
                // half-height slab in tier 3 adds 20 × 0.5 = 10.
                if (NorthstarTags.NorthstarBlockTags.TIER_1_HEAT_RESISTANCE.matches(state))
                    shielding.addAndGet(3 * volume);
                else if (NorthstarTags.NorthstarBlockTags.TIER_2_HEAT_RESISTANCE.matches(state))
                    shielding.addAndGet(8 * volume);
                else if (NorthstarTags.NorthstarBlockTags.TIER_3_HEAT_RESISTANCE.matches(state))
                    shielding.addAndGet(20 * volume);
            });
        }

        return DimensionalSable.Pair.of(shielding.get(), blockCount.get());
    }

    //used when heat shielding isn't required
    public static float MagicNonPresentHeatShielding = -5.2934f;

    /**
     * Sums shielding and block counts over the whole connected chain; with a destination it then
     * asks AddonUtil for the stricter of the source and destination requirements at that total
     * count.
     */
    public static DimensionalSable.Pair<Float, Float> getHeatShielding(SubLevel subLevel, ResourceKey<Level> destination) {
        Collection<SubLevel> connected = SubLevelHelper.getConnectedChain(subLevel);
        double shielding = 0;
        int blockCount = 0;
        for (SubLevel member : connected) {
            DimensionalSable.Pair<Double, Integer> pair = getHeatShielding(member);
            shielding += pair.first();
            blockCount += pair.second();
        }
        if (destination != null) {
            Level lvl = subLevel.getLevel();
            PlanetTracker tracker = ((NorthstarLevel)lvl).northstar$getPlanetTracker();
            PlanetDimension srcDim = ((NorthstarLevel)lvl).northstar$dimension();
            PlanetDimension destDim = tracker.getDimensionByLevel(destination);

            float requiredShielding = AddonUtil.calculateRequiredHeatShielding(srcDim, destDim, blockCount);
            return new DimensionalSable.Pair<>((float)shielding, requiredShielding);
        }
        return new DimensionalSable.Pair<>((float)shielding, MagicNonPresentHeatShielding);
    }

    /**
     * With a destination, a trip that PlanetProperties does not treat as interplanetary returns
     * NotRequired without scanning; with a null destination the scan always runs.
     */
    public static InterplanetaryNavigatorEnum hasInterplanetaryNavigator(SubLevel subLevel, ResourceKey<Level> destination) {
        if (destination != null) {
            Level lvl = subLevel.getLevel();
            Planet destPlanet = ((NorthstarLevel)lvl).northstar$getPlanetTracker().getPlanetByLevel(destination);
            Planet originPlanet = ((NorthstarLevel)lvl).northstar$planet();
            if (!PlanetProperties.isInterplanetary(originPlanet, destPlanet))
                return InterplanetaryNavigatorEnum.NotRequired;
        }
        Collection<SubLevel> connected = SubLevelHelper.getConnectedChain(subLevel);
        AtomicBoolean found = new AtomicBoolean(false);
        for (SubLevel member : connected) {
            LevelPlot plot = member.getPlot();
            Collection<PlotChunkHolder> chunks = plot.getLoadedChunks();
            for (PlotChunkHolder chunk : chunks) {
                LevelChunk levelChunk = chunk.getChunk();
                // The callback fires for every match in the chunk, so each member is scanned to
                // the end before the break below can stop at the next member.
                levelChunk.findBlocks((state) -> state.getBlock() instanceof InterplanetaryNavigatorBlock, (pos, state) -> {
                    found.set(true);
                });
            }
            if (found.get()) break;
        }
        return found.get()
            ? InterplanetaryNavigatorEnum.Present
            : InterplanetaryNavigatorEnum.NotPresent;
    }
}
