// Stand-in for DimensionalSable.
package dev.egg;

import dev.egg.registries.BlockEntityRegistry;
import dev.egg.registries.blockentities.simulated.RopeConnectorBlockEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("dimensionalsable")
public class DimensionalSable {
    public record Pair<A, B>(A first, B second) {
        public static <A, B> Pair<A, B> of(A first, B second) { return new Pair<>(first, second); }
    }

    public DimensionalSable(IEventBus modBus, ModContainer container) {
        String[][] controllers = { { "create", "mechanical_bearing" }, { "create", "windmill_bearing" }, { "create", "clockwork_bearing" }, { "create", "mechanical_piston" },
            { "aeronautics", "propeller_bearing" }, { "aeronautics", "gyroscopic_propeller_bearing" }, { "offroad", "borehead_bearing" } };
        // A controller keeps its saved state; its contraption is rebuilt by whoever moves it.
        for (String[] id : controllers)
            BlockEntityRegistry.PublishCustomFixer(id[0], id[1], BlockEntityRegistry.BlockEntityInfo::tag);
        BlockEntityRegistry.PublishCustomFixer("simulated", "rope_connector", new RopeConnectorBlockEntity());
    }
}
