/*
 * Maps contraption ids to contraption fixers and keeps an ordered list of block fixers, both
 * static and shared. fixContraption looks up a fixer by the tag's "id" and lets it rebuild the
 * contraption. Unless that fixer is standalone, it then finds the controller block entity in the
 * destination level. It offers that controller to the block fixers in registration order until one
 * reports success.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import com.simibubi.create.content.contraptions.Contraption;

import dev.egg.registries.BlockEntityRegistry;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;

import java.util.HashMap;
import java.util.UUID;
import java.util.Vector;

import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ContraptionFixerRegistry {
    public static final HashMap<String, ContraptionFixer> contraptionFixers = new HashMap<>();
    public static final Vector<ContraptionBlockFixer>    blockFixers        = new Vector<>();
    public record ContraptionInfo(CompoundTag tag, Class<?> entityClass, UUID oldSublevelID, BlockEntityRegistry.MoveInfo moveInfo) {}
    public static void setContraptionFixer(String namespace, String location, ContraptionFixer cfixer) {
        // Keys take the form "namespace:location", e.g. ("create", "bearing") gives
        // "create:bearing", and must equal the tag's "id"; registering the same key again replaces
        // the earlier fixer.
        String loc = namespace + ":" + location;
        contraptionFixers.put(loc, cfixer);
    }
    public static void addBlockFixer(ContraptionBlockFixer bfixer) {
        blockFixers.add(bfixer);
    }
    public static void fixContraption(ContraptionInfo info) {
        String id = info.tag.getString("id");
        ContraptionFixer fixer = contraptionFixers.get(id);
        if (fixer == null) return;
        Contraption contraption = fixer.fixContraption(info);
        // Standalone fixers finish here, so the controller lookup and block fixers are skipped for
        // them.
        if (fixer.isStandalone()) return;
        // The controller sits at the contraption entity's moved block position offset by
        // ControllerRelative, looked up in the destination dimension.
        BlockEntity controller = info.moveInfo.newDimension().getBlockEntity(contraption.entity.blockPosition().offset(NBTHelper.readBlockPos(info.tag, "ControllerRelative")));
        // If no block entity sits at the computed position, the method returns without any block
        // fixing.
        if (controller == null) return;
        // The first block fixer that returns true ends the loop, so later fixers in the list are
        // not tried.
        for (ContraptionBlockFixer contraptionBlockFixer : blockFixers) if (contraptionBlockFixer.tryFixBlock(contraption, controller, info)) return;
    }
}
