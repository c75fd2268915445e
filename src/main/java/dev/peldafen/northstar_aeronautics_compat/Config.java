/*
 * Builds three boolean server settings for navigator travel once, in the static block. The
 * builder's configure call creates the Config holding the live values and also returns the spec
 * that the mod entry point registers.
 */
package dev.peldafen.northstar_aeronautics_compat;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    /**
     * Runs only through configure in the static block. Each define registers a key with the
     * default shown, and get() later returns the loaded value.
     */
    private Config(ModConfigSpec.Builder builder) {
        DisableNavigatorTravel = builder.define("disable_navigator_travel", false);
        RequireHeatShielding = builder.define("require_heat_shielding", true);
        RequireInterplanetaryNavigator = builder.define("require_interplanetary_navigator", true);
    }
    public static final Config CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    public final ModConfigSpec.ConfigValue<Boolean> RequireHeatShielding;
    public final ModConfigSpec.ConfigValue<Boolean> RequireInterplanetaryNavigator;
    public final ModConfigSpec.ConfigValue<Boolean> DisableNavigatorTravel;

    static {
        final Pair<Config, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Config::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }
}
