/*
 * Heat shielding helpers: the requirement for a trip between two dimensions and the volume of a
 * block shape.
 */
package dev.peldafen.northstar_aeronautics_compat.util;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.planet.data.PlanetDimension;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AddonUtil {
    /**
     * Both overloads take the larger of the two dimensions' requirements at the same block count,
     * so the harsher end of the trip decides; this one first reads each level's dimension.
     */
    public static float calculateRequiredHeatShielding(Level from, Level to, int blockCount) {
        PlanetDimension originPlanet = ((NorthstarLevel)from).northstar$dimension();
        PlanetDimension destPlanet = ((NorthstarLevel)to).northstar$dimension();
        return Math.max(originPlanet.heatShieldingRequirement(blockCount), destPlanet.heatShieldingRequirement(blockCount));
    }

    public static float calculateRequiredHeatShielding(PlanetDimension from, PlanetDimension to, int blockCount) {
        return Math.max(from.heatShieldingRequirement(blockCount), to.heatShieldingRequirement(blockCount));
    }

    /**
     * Adds up the volumes of the shape's boxes; a full cube gives 1, a full-width half slab 0.5
     * and an empty shape 0.
     */
    public static float calculateShapeVolume(VoxelShape shape) {
        float volume = 0;
        for (AABB aabb : shape.toAabbs()) {
            volume += (float)(aabb.getXsize() * aabb.getYsize() * aabb.getZsize());
        }
        return volume;
    }
}
