/*
 * Mod entry point. Its constructor registers the server config and wires the lazily created
 * registrate into the mod event bus. It then adds a language data generator, runs the block, block
 * entity, creative tab and menu registrations, and finally registers the fixers. Entity and
 * contraption fixers are keyed by the namespace and path of a type, while block fixers go into an
 * unkeyed list. On the client, leaving a server empties TickScheduler.skip, so sub-levels recorded
 * during that session are dropped.
 */
package dev.peldafen.northstar_aeronautics_compat;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import dev.peldafen.northstar_aeronautics_compat.data.Lang;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.ContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.BoreheadBearingBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.ClockworkBearingBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.LinearActuatorBlockEntityFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.MechanicalBearingBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.block.PropellerBearingBlockFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.contraption.contraption.GantryContraptionFixer;
import dev.peldafen.northstar_aeronautics_compat.fixer.entity.GlueFixer;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;
import dev.peldafen.northstar_aeronautics_compat.registry.EntityFixerRegistry;
import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsBlockEntities;
import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsBlocks;
import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsCreativeTab;
import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsMenuTypes;
import dev.peldafen.northstar_aeronautics_compat.util.TickScheduler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

import org.slf4j.Logger;

@Mod(NorthstarAeronautics.MODID)
@EventBusSubscriber(value = Dist.CLIENT)
public class NorthstarAeronautics
{
    public static final String MODID = "northstar_aeronautics_compat";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The first get() creates the registrate, and later calls return that same instance, so every
     * registration class shares one registrate.
     */
    public static final NonNullSupplier<CreateRegistrate> REGISTRATE = NonNullSupplier.lazy(() -> CreateRegistrate.create(MODID));
    
    public NorthstarAeronautics(IEventBus modEventBus, ModContainer modContainer)
    {
        // Registered as SERVER config, so Config values are read from the server side's settings.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.CONFIG_SPEC);
        REGISTRATE.get().registerEventListeners(modEventBus);
        REGISTRATE.get().addDataGenerator(ProviderType.LANG, Lang::registrateLang);
        NorthstarAeronauticsBlocks.register();
        NorthstarAeronauticsBlockEntities.register();
        NorthstarAeronauticsCreativeTab.register(modEventBus);
        NorthstarAeronauticsMenuTypes.register();
        registerFixers();
    }
    
    /**
     * Both glue entity types share GlueFixer. The stationary, plain, borehead and propeller
     * bearing contraptions share the generic ContraptionFixer, and only the gantry contraption
     * gets its own. The five block fixers carry no key and are simply appended.
     */
    public void registerFixers() {
        EntityFixerRegistry.addFixer("create", "super_glue", new GlueFixer());
        EntityFixerRegistry.addFixer("simulated", "honey_glue", new GlueFixer());
        ContraptionFixerRegistry.setContraptionFixer("create", "stationary_contraption", new ContraptionFixer());
        ContraptionFixerRegistry.setContraptionFixer("create", "gantry_contraption", new GantryContraptionFixer());
        ContraptionFixerRegistry.setContraptionFixer("create", "contraption", new ContraptionFixer());
        ContraptionFixerRegistry.setContraptionFixer("offroad", "borehead_contraption_entity", new ContraptionFixer());
        ContraptionFixerRegistry.setContraptionFixer("aeronautics", "propeller_bearing_contraption", new ContraptionFixer());
        ContraptionFixerRegistry.addBlockFixer(new MechanicalBearingBlockFixer());
        ContraptionFixerRegistry.addBlockFixer(new BoreheadBearingBlockFixer());
        ContraptionFixerRegistry.addBlockFixer(new ClockworkBearingBlockFixer());
        ContraptionFixerRegistry.addBlockFixer(new LinearActuatorBlockEntityFixer());
        ContraptionFixerRegistry.addBlockFixer(new PropellerBearingBlockFixer());
    }

    /**
     * Runs only on the client, because the class subscribes for Dist.CLIENT, and only when the
     * player leaves a server.
     */
    @SubscribeEvent 
    public static void clientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        TickScheduler.skip.clear();
    }
}
