/*
 * Spawns a fresh gantry contraption entity in the destination level for gantry contraptions, using
 * the saved axis and position; every other contraption type passes through untouched.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.gantry.GantryContraption;
import com.simibubi.create.content.contraptions.gantry.GantryContraptionEntity;

import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GantryBlockFixer extends ContraptionBlockFixer {
    @Override
    public boolean tryFixBlock(Contraption contraption, BlockEntity block,
            ContraptionFixerRegistry.ContraptionInfo info) {
        // Recreate the gantry contraption entity in the destination dimension
        if (contraption instanceof GantryContraption gantryContraption) {
            CompoundTag contraptionTag = info.tag().getCompound("Contraption");
            // The axis sits inside the nested "Contraption" compound, not at the top level of the
            // entity tag.
            Direction gantryAxis = NBTHelper.readEnum(contraptionTag, "GantryAxis", Direction.class);
            GantryContraptionEntity gantryEntity = GantryContraptionEntity.create(info.moveInfo().newDimension(), gantryContraption, gantryAxis);
            // Placed at the entity's saved position, already moved by the plot offset.
            ListTag pos = info.tag().getList("Pos", Tag.TAG_DOUBLE);
            // "Pos" holds three doubles in x, y, z order, read by index.
            gantryEntity.setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
            // The position is set before the entity is added, so it joins the level at its saved
            // location.
            info.moveInfo().newDimension().addFreshEntity(gantryEntity);
        }
        // The method returns false on both paths, including after spawning an entity.
        return false;
    }
}
