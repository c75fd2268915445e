/*
 * Keeps a list of fixers for each block entity id; modifyNBT runs every fixer registered for the
 * tag's "id" in registration order, each editing info in place, and returns the tag held by info.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import dev.egg.registries.BlockEntityRegistry;
import dev.peldafen.northstar_aeronautics_compat.fixer.entity.EntityFixer;

import java.util.HashMap;
import java.util.Vector;

import net.minecraft.nbt.CompoundTag;

public class EntityFixerRegistry {
    private static final HashMap<String, Vector<EntityFixer>> entityFixerMap = new HashMap<>();
    public static CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info) {
        String id = info.tag().getString("id");
        Vector<EntityFixer> fixers = entityFixerMap.get(id);
        if (fixers == null) return info.tag(); //if not overridden, allow early exit
        for (EntityFixer fixer : fixers) {
            fixer.modifyNBT(info);
        }
        return info.tag();
    }
    public static void addFixer(String namespace, String location, EntityFixer fixer) {
        String loc = namespace + ":" + location;
        // Creates the list on the first registration for a key, so later fixers for the same id
        // are appended rather than replacing earlier ones.
        entityFixerMap.putIfAbsent(loc, new Vector<>());
        entityFixerMap.get(loc).add(fixer);
    }
}
