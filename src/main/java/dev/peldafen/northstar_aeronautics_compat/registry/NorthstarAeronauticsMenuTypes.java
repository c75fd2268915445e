/*
 * Registers the stellar navigator menu type with its screen factory, which is wrapped in a
 * supplier so the screen constructor is reached only when that supplier is invoked; the empty
 * register() call just loads the class.
 */
package dev.peldafen.northstar_aeronautics_compat.registry;

import com.tterrag.registrate.util.entry.MenuEntry;

import dev.peldafen.northstar_aeronautics_compat.NorthstarAeronautics;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorMenu;
import dev.peldafen.northstar_aeronautics_compat.content.navigator.StellarNavigatorScreen;

public class NorthstarAeronauticsMenuTypes {
    public static final MenuEntry<StellarNavigatorMenu> STELLAR_NAVIGATOR_MENU =
        NorthstarAeronautics.REGISTRATE.get()
        .menu("stellar_navigator_menu", StellarNavigatorMenu::new, () -> StellarNavigatorScreen::new).register();
    public static void register() {}
}
