/*
 * Stellar navigator block: its block entity is tied to it through Create's IBE. A right-click on
 * the server opens the navigator menu over that entity's container. Removal is handed to IBE, so
 * the entity's contents are handled there.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import com.simibubi.create.foundation.block.IBE;

import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class StellarNavigatorBlock extends Block implements IBE<StellarNavigatorBlockEntity> {
    public StellarNavigatorBlock(Properties properties) {
        super(properties);
    }

    /**
     * The menu opens on the server, which sends it to the player's client.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu, and only for a server player; the client call just
        // returns.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer)
            withBlockEntityDo(level, pos, be -> StellarNavigatorMenu.open(serverPlayer, be.container, pos, be));
        // SUCCESS is returned on both sides, including when no block entity was found.
        return InteractionResult.SUCCESS;
    }

    /**
     * Breaking the block runs the block entity's destroy, which drops its contents.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // movedByPiston is not passed on; IBE decides from the old and new states alone.
        IBE.onRemove(state, level, pos, newState);
    }

    @Override
    public Class<StellarNavigatorBlockEntity> getBlockEntityClass() {
        return StellarNavigatorBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends StellarNavigatorBlockEntity> getBlockEntityType() {
        // The type comes from the mod's registry entry, so it is only available once registration
        // has run.
        return NorthstarAeronauticsBlockEntities.STELLAR_NAVIGATOR.get();
    }
}
