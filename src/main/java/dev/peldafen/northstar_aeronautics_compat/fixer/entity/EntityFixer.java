/*
 * Base fixer whose modifyNBT returns the block entity info's tag unchanged; subclasses override it
 * to rewrite that tag.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.entity;

import dev.egg.registries.BlockEntityRegistry;

import net.minecraft.nbt.CompoundTag;

public class EntityFixer
{
    public CompoundTag modifyNBT(BlockEntityRegistry.BlockEntityInfo info) {
        return info.tag();
    }
}
