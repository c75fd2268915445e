/*
 * Carries the navigator's inventory, position and block entity into StellarNavigatorMenu as its
 * content holder.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;

public record StellarNavigatorHolder(SimpleContainer container, BlockPos pos, StellarNavigatorBlockEntity be) {}
