/*
 * Registers the stellar navigator block entity type through the shared Registrate and binds it to
 * the navigator block.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import com.tterrag.registrate.util.entry.BlockEntityEntry;

import dev.peldafen.northstar_aeronautics_compat.NorthstarAeronautics;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorBlockEntity;

public class NorthstarAeronauticsBlockEntities {
    public static final BlockEntityEntry<StellarNavigatorBlockEntity> STELLAR_NAVIGATOR = NorthstarAeronautics.REGISTRATE.get()
        .blockEntity("stellar_navigator", StellarNavigatorBlockEntity::new)
        .validBlock(NorthstarAeronauticsBlocks.STELLAR_NAVIGATOR::get)
        .register();
    /**
     * Has no body; calling it only loads the class, which runs the field initializer above.
     */
    public static void register() {}
}
