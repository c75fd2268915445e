/*
 * Registers the navigator's display source under "stellar_navigator" through the mod's shared
 * Registrate instance; the entry is created when this class first loads.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.tterrag.registrate.util.entry.RegistryEntry;

import dev.peldafen.northstar_aeronautics_compat.NorthstarAeronautics;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorDisplaySource;

public class NorthstarAeronauticsDisplaySources {
    /**
     * Loaded by NorthstarAeronauticsBlocks, whose navigator uses it.
     */
    public static final RegistryEntry<DisplaySource, StellarNavigatorDisplaySource> STELLAR_DISPLAY = NorthstarAeronautics.REGISTRATE.get()
        .displaySource("stellar_navigator", StellarNavigatorDisplaySource::new).register();
}
