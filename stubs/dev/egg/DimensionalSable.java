// DimensionalSable stand-in.
package dev.egg;

import dev.egg.registries.*;
import dev.egg.registries.blockentities.simulated.*;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;

@Mod("dimensionalsable")
public class DimensionalSable {
    public record Pair<A, B>(A first, B second) {
        public static <A, B> Pair<A, B> of(A first, B second) { return new Pair<>(first, second); }
    }

    public DimensionalSable(IEventBus modBus, ModContainer container) {
        for (String id : List.of("create:mechanical_bearing", "create:windmill_bearing", "create:clockwork_bearing", "create:mechanical_piston",
            "aeronautics:propeller_bearing", "aeronautics:gyroscopic_propeller_bearing", "offroad:borehead_bearing"))
            BlockEntityRegistry.PublishCustomFixer(id.split(":")[0], id.split(":")[1], BlockEntityRegistry.BlockEntityInfo::tag);
        BlockEntityRegistry.PublishCustomFixer("simulated", "rope_connector", new RopeConnectorBlockEntity());
    }
}
