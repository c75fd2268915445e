/*
 * English strings for the GUI, the creative tab and the display source, added to a Registrate
 * language provider during data generation.
 */
package dev.peldafen.northstar_aeronautics_compat.data;

import com.tterrag.registrate.providers.RegistrateLangProvider;

/**
 * English names for the keys the mod shows. The block's own name comes from Registrate.
 */
public class Lang {
    /**
     * Used by the screen's label; NO_DESTINATION is shared by the screen and the display source.
     */
    public static final String DESTINATION = "gui.northstar_aeronautics_compat.stellar_navigator.destination";
    public static final String NO_DESTINATION = "gui.northstar_aeronautics_compat.stellar_navigator.no_destination";

    /**
     * Each add maps a translation key to its English text; the data-run test checks these exact
     * strings.
     */
    public static void registrateLang(RegistrateLangProvider provider) {
        provider.add("itemGroup.northstar_aeronautics_creative_tab", "Northstar Aeronautics");
        provider.add(DESTINATION, "Destination:");
        provider.add(NO_DESTINATION, "No destination");
        provider.add("northstar_aeronautics_compat.display_source.stellar_navigator", "Navigator Destination");
    }
}
