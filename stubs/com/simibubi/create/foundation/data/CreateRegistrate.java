// Stand-in for Create's Registrate and the builders it hands out: entries are created, blocks first, when the mod bus fires RegisterEvent.
package com.simibubi.create.foundation.data;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.*;

@SuppressWarnings("unchecked")
public class CreateRegistrate {
    private final String modid;
    private final List<Runnable>[] registrations = new List[] { new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>() };
    private final Map<ProviderType<?>, List<Consumer<?>>> dataGenerators = new LinkedHashMap<>();
    private final Map<Supplier<Item>, DeferredHolder<CreativeModeTab, ?>> tabs = new LinkedHashMap<>();
    private DeferredHolder<CreativeModeTab, ?> currentTab;

    private CreateRegistrate(String modid) { this.modid = modid; }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
    public void setCreativeTab(DeferredHolder<CreativeModeTab, ?> tab) { currentTab = tab; }
    private ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public void registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> Arrays.stream(registrations).forEach(stage -> stage.forEach(Runnable::run)));
        // Tabs fill once every listener has registered its entries, the tabs among them.
        bus.addListener(EventPriority.LOWEST, RegisterEvent.class, event -> tabs.forEach((item, tab) -> tab.get().displayItems.add(new ItemStack(item.get()))));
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
        return new BlockBuilder<>(this, name, factory);
    }

    public <T extends DisplaySource> RegistryEntry<T> displaySource(String name, Supplier<T> factory) {
        registrations[0].add(() -> Registry.register(DisplaySource.REGISTRY, id(name), factory.get()));
        return new RegistryEntry<>(id(name), () -> (T) DisplaySource.REGISTRY.get(id(name)));
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityFactory<T> factory) {
        BlockEntityEntry<T> entry = new BlockEntityEntry<>(id(name), () -> (BlockEntityType<T>) BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id(name)));
        return new BlockEntityBuilder<>(entry, this, factory);
    }

    public <T extends AbstractContainerMenu> MenuBuilder<T> menu(String name, ForgeMenuFactory<T> factory, NonNullSupplier<MenuType.ScreenFactory<T>> screen) {
        return new MenuBuilder<>(this, id(name), factory, screen);
    }

    public interface ForgeMenuFactory<T extends AbstractContainerMenu> { T create(MenuType<T> type, int windowId, Inventory inv, RegistryFriendlyByteBuf buf); }
    public interface BlockEntityFactory<T extends BlockEntity> { T create(BlockEntityType<T> type, BlockPos pos, BlockState state); }

    public record BlockEntityBuilder<T extends BlockEntity>(BlockEntityEntry<T> entry, CreateRegistrate owner, BlockEntityFactory<T> factory, List<NonNullSupplier<? extends Block>> blocks) {
        BlockEntityBuilder(BlockEntityEntry<T> entry, CreateRegistrate owner, BlockEntityFactory<T> factory) { this(entry, owner, factory, new ArrayList<>()); }
        public BlockEntityBuilder<T> validBlock(NonNullSupplier<? extends Block> block) { blocks.add(block); return this; }

        public BlockEntityEntry<T> register() {
            owner.registrations[2].add(() -> Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, entry.getId(),
                new BlockEntityType<T>((pos, state) -> factory.create(entry.get(), pos, state), blocks.stream().map(b -> (Block) b.get()).toList())));
            return entry;
        }
    }

    /**
     * The screen goes with the menu type, as Registrate registers it on the client.
     */
    public record MenuBuilder<T extends AbstractContainerMenu>(CreateRegistrate owner, ResourceLocation id, ForgeMenuFactory<T> factory, NonNullSupplier<MenuType.ScreenFactory<T>> screen) {
        public MenuEntry<T> register() {
            MenuEntry<T> entry = new MenuEntry<>(id, () -> (MenuType<T>) BuiltInRegistries.MENU.get(id));
            owner.registrations[3].add(() -> Registry.register(BuiltInRegistries.MENU, id, new MenuType<T>((windowId, inv, buf) -> factory.create(entry.get(), windowId, inv, buf), screen.get())));
            return entry;
        }
    }

    public static class BlockBuilder<T extends Block, P> {
        private final CreateRegistrate owner;
        private final ResourceLocation id;
        private final Function<Properties, T> factory;
        private Properties properties = Properties.of();
        private final List<TagKey<Block>> tags = new ArrayList<>();
        private final List<Consumer<T>> onRegister = new ArrayList<>();

        BlockBuilder(CreateRegistrate owner, String name, Function<Properties, T> factory) {
            this.owner = owner;
            this.id = owner.id(name);
            this.factory = factory;
        }

        public BlockBuilder<T, P> initialProperties(NonNullSupplier<? extends Block> block) { return properties(p -> Properties.ofFullCopy(block.get())); }
        public BlockBuilder<T, P> properties(UnaryOperator<Properties> change) { properties = change.apply(properties); return this; }
        public BlockBuilder<T, P> tag(TagKey<Block> tag) { tags.add(tag); return this; }
        public BlockBuilder<T, P> onRegister(Consumer<T> callback) { onRegister.add(callback); return this; }
        public <R> R transform(Function<BlockBuilder<T, P>, R> transformer) { return transformer.apply(this); }

        /**
         * The stand-in makes no blockstates: the blockstate ships as a resource.
         */
        public BlockBuilder<T, P> blockstate(BiConsumer<?, ?> generator) { return this; }

        /**
         * The block's item, registered after the blocks, with its recipe for the data run.
         */
        public ItemBuilder<T, P> item() { return new ItemBuilder<>(this); }

        public BlockEntry<T> register() {
            BlockEntry<T> entry = new BlockEntry<>(id, () -> (T) BuiltInRegistries.BLOCK.get(id));
            owner.registrations[0].add(() -> {
                T block = Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(properties));
                tags.forEach(tag -> tag.values().add(block));
            });
            owner.registrations[4].add(() -> onRegister.forEach(callback -> callback.accept(entry.get())));
            owner.addDataGenerator(ProviderType.LANG, p -> p.add(entry.get().getDescriptionId(), RegistrateLangProvider.toEnglishName(id.getPath())));
            return entry;
        }
    }

    public record ItemBuilder<T extends Block, P>(BlockBuilder<T, P> parent) {
        public ItemBuilder<T, P> recipe(BiConsumer<Supplier<Item>, RegistrateRecipeProvider> recipe) {
            parent.owner.addDataGenerator(ProviderType.RECIPE, provider -> recipe.accept(() -> BuiltInRegistries.ITEM.get(parent.id), provider));
            return this;
        }

        public BlockBuilder<T, P> build() {
            ResourceLocation id = parent.id;
            parent.owner.registrations[1].add(() -> Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(BuiltInRegistries.BLOCK.get(id))));
            if (parent.owner.currentTab != null)
                parent.owner.tabs.put(() -> BuiltInRegistries.ITEM.get(id), parent.owner.currentTab);
            return parent;
        }
    }
}
