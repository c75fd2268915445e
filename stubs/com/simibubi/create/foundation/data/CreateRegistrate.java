// Stand-in for Create's Registrate: queues entries and creates them, blocks first, when the mod bus fires RegisterEvent.
package com.simibubi.create.foundation.data;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.tterrag.registrate.builders.*;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.*;

public class CreateRegistrate {
    private final String modid;
    private final List<Runnable>[] registrations = new List[] { new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>() };
    private final Map<ProviderType<?>, List<Consumer<?>>> dataGenerators = new LinkedHashMap<>();
    private final Map<ItemEntry<?>, DeferredHolder<CreativeModeTab, ?>> tabs = new LinkedHashMap<>();
    private DeferredHolder<CreativeModeTab, ?> currentTab;

    private CreateRegistrate(String modid) { this.modid = modid; }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
    public String getModid() { return modid; }
    public void addRegistration(int stage, Runnable registration) { registrations[stage].add(registration); }
    public void addToCreativeTab(ItemEntry<?> item) { tabs.put(item, currentTab); }
    public void setCreativeTab(DeferredHolder<CreativeModeTab, ?> tab) { currentTab = tab; }

    @SuppressWarnings("unchecked")
    public void registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> Arrays.stream(registrations).forEach(stage -> stage.forEach(Runnable::run)));
        bus.addListener(BuildCreativeModeTabContentsEvent.class, event -> tabs.forEach((item, tab) -> {
            if (tab != null && tab.getKey() == event.getTabKey())
                event.accept(item);
        }));
        bus.addListener(GatherDataEvent.class, event -> dataGenerators.forEach((type, generators) -> {
            Object provider = type.factory().get();
            generators.forEach(generator -> ((Consumer<Object>) generator).accept(provider));
            event.addProvider(provider);
        }));
    }

    public <T> void addDataGenerator(ProviderType<T> type, Consumer<T> generator) {
        dataGenerators.computeIfAbsent(type, t -> new ArrayList<>()).add(generator);
    }

    public <T extends Block> BlockBuilder<T, CreateRegistrate> block(String name, Function<Properties, T> factory) {
        return new BlockBuilder<>(this, this, name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) {
        return new BlockEntityBuilder<>(this, name, factory);
    }

    public <T extends AbstractContainerMenu> MenuBuilder<T> menu(String name, MenuBuilder.ForgeMenuFactory<T> factory, NonNullSupplier<MenuType.ScreenFactory<T>> screen) {
        return new MenuBuilder<>(this, name, factory, screen);
    }

    @SuppressWarnings("unchecked")
    public <T extends DisplaySource> RegistryEntry<T> displaySource(String name, Supplier<T> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
        addRegistration(0, () -> Registry.register(DisplaySource.REGISTRY, id, factory.get()));
        return new RegistryEntry<>(id, () -> (T) DisplaySource.REGISTRY.get(id));
    }
}
