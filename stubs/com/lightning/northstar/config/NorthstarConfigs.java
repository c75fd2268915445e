// Northstar's server config stand-in.
package com.lightning.northstar.config;

import net.neoforged.neoforge.common.*;

public class NorthstarConfigs {
    private static final NorthstarConfigs SERVER = new ModConfigSpec.Builder().configure(NorthstarConfigs::new).getLeft();
    public final ModConfigSpec.ConfigValue<Boolean> enableReturnTicketCreation;
    public final ModConfigSpec.ConfigValue<Double> teleportHeight, teleportHeightOffset;

    private NorthstarConfigs(ModConfigSpec.Builder builder) {
        enableReturnTicketCreation = builder.define("enableReturnTicketCreation", true);
        teleportHeight = builder.define("teleportHeight", 450.0);
        teleportHeightOffset = builder.define("teleportHeightOffset", 50.0);
    }

    public static NorthstarConfigs server() { return SERVER; }
    public double getCombinedTeleportHeight() { return teleportHeight.get() + teleportHeightOffset.get(); }
}
