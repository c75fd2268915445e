/*
 * Immutable value grouping an entity with its UUID, saved tag and offset, plus a sublevel UUID,
 * vehicle UUID and vehicle block offset.
 */
package dev.peldafen.northstar_aeronautics_compat.warping;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record WarperPassengerRecord(UUID sublevel, UUID uuid, Entity entity, CompoundTag nbt, Vec3 offset, UUID vehicleUUID, BlockPos vehicleOffset) {}
