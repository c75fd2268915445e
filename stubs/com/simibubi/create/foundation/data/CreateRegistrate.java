// Create's Registrate stand-in, with the builders it hands out.
package com.simibubi.create.foundation.data;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import com.simibubi.create.api.behaviour.display.*;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.registries.*;

@SuppressWarnings("unchecked")
public class CreateRegistrate {
    private final String modid;
    // Blocks, items, block entity types, menus; then the callbacks and the creative tabs' contents.
    private final List<Runnable>[] registrations = new List[] { new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>() };
    private final Map<ProviderType<?>, Consumer<Object>> dataGenerators = new LinkedHashMap<>();
    private DeferredHolder<CreativeModeTab, ?> currentTab;

    private CreateRegistrate(String modid) { this.modid = modid; }
    public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
    public void setCreativeTab(DeferredHolder<CreativeModeTab, ?> tab) { currentTab = tab; }
    private ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public void registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> Arrays.stream(registrations, 0, 4).forEach(stage -> stage.forEach(Runnable::run)));
        // The last stage waits until every listener has registered its entries, the tabs among them.
        bus.addListener(EventPriority.LOWEST, RegisterEvent.class, event -> registrations[4].forEach(Runnable::run));
        bus.addListener(GatherDataEvent.class, event -> dataGenerators.forEach((type, generator) -> generator.andThen(event::addProvider).accept(type.factory().get())));
    }

    public <T> void addDataGenerator(ProviderType<T> type, Consumer<T> generator) { dataGenerators.merge(type, (Consumer<Object>) generator, Consumer::andThen); }

    // Queues the value for its stage of RegisterEvent, and gives its lookup, which the value may use too.
    private <R, T extends R> Supplier<T> register(int stage, Registry<R> registry, ResourceLocation id, Function<Supplier<T>, R> value) {
        Supplier<T> lookup = () -> (T) registry.get(id);
        registrations[stage].add(() -> Registry.register(registry, id, value.apply(lookup)));
        return lookup;
    }

    public <T extends Block> BlockBuilder<T, CreateRegistrate> block(String name, Function<Properties, T> factory) {
        return new BlockBuilder<>(this, id(name), factory, new AtomicReference<>(Properties.of()), new ArrayList<>());
    }

    public <T extends DisplaySource> Builder<RegistryEntry<DisplaySource, T>> displaySource(String name, Supplier<T> factory) {
        return () -> new RegistryEntry<>(id(name), register(0, DisplaySource.REGISTRY, id(name), self -> factory.get()));
    }

    public <T extends BlockEntity> BlockEntityBuilder<T> blockEntity(String name, BlockEntityFactory<T> factory) {
        return new BlockEntityBuilder<>(this, id(name), factory, new ArrayList<>());
    }

    // The screen goes with the menu type, as Registrate registers it on the client.
    public <T extends AbstractContainerMenu> Builder<MenuEntry<T>> menu(String name, ForgeMenuFactory<T> factory, NonNullSupplier<MenuType.ScreenFactory<T>> screen) {
        return () -> new MenuEntry<>(id(name), register(3, MENU, id(name),
            self -> new MenuType<T>((windowId, inv, buf) -> factory.create(self.get(), windowId, inv, buf), screen.get())));
    }

    public interface ForgeMenuFactory<T extends AbstractContainerMenu> { T create(MenuType<T> type, int windowId, Inventory inv, RegistryFriendlyByteBuf buf); }
    public interface BlockEntityFactory<T extends BlockEntity> { T create(BlockEntityType<T> type, BlockPos pos, BlockState state); }
    public interface Builder<E> { E register(); }

    public record BlockEntityBuilder<T extends BlockEntity>(CreateRegistrate owner, ResourceLocation id, BlockEntityFactory<T> factory, List<NonNullSupplier<? extends Block>> blocks) {
        public BlockEntityBuilder<T> validBlock(NonNullSupplier<? extends Block> block) { blocks.add(block); return this; }

        public BlockEntityEntry<T> register() {
            return new BlockEntityEntry<>(id, owner.register(2, BLOCK_ENTITY_TYPE, id,
                self -> new BlockEntityType<T>((pos, state) -> factory.create(self.get(), pos, state), blocks.stream().map(block -> (Block) block.get()).toList())));
        }
    }

    public record BlockBuilder<T extends Block, P>(CreateRegistrate owner, ResourceLocation id, Function<Properties, T> factory, AtomicReference<Properties> initial, List<Consumer<T>> callbacks) {
        public BlockBuilder<T, P> initialProperties(NonNullSupplier<? extends Block> block) { return properties(p -> Properties.ofFullCopy(block.get())); }
        public BlockBuilder<T, P> properties(UnaryOperator<Properties> change) { initial.updateAndGet(change); return this; }
        /**
         * Adds the block to the tag when it registers, whereas Registrate writes block tags
         * through a data provider.
         */
        public BlockBuilder<T, P> tag(TagKey<Block> tag) { return onRegister(block -> tag.values().add(block)); }
        public BlockBuilder<T, P> onRegister(Consumer<T> callback) { callbacks.add(callback); return this; }
        public <R> R transform(Function<BlockBuilder<T, P>, R> transformer) { return transformer.apply(this); }
        // The blockstate ships as a resource: none is made.
        public BlockBuilder<T, P> blockstate(BiConsumer<?, ?> generator) { return this; }
        public ItemBuilder<T, P> item() { return new ItemBuilder<>(this); }

        public BlockEntry<T> register() {
            BlockEntry<T> entry = new BlockEntry<>(id, owner.register(0, BLOCK, id, self -> factory.apply(initial.get())));
            owner.registrations[4].add(() -> callbacks.forEach(callback -> callback.accept(entry.get())));
            owner.addDataGenerator(ProviderType.LANG, lang -> lang.add(entry.get().getDescriptionId(), RegistrateLangProvider.toEnglishName(id.getPath())));
            return entry;
        }
    }

    // The block's item, registered after the blocks, with its recipe for the data run.
    public record ItemBuilder<T extends Block, P>(BlockBuilder<T, P> parent) {
        public ItemBuilder<T, P> recipe(BiConsumer<Supplier<Item>, RegistrateRecipeProvider> recipe) {
            parent.owner.addDataGenerator(ProviderType.RECIPE, provider -> recipe.accept(() -> ITEM.get(parent.id), provider));
            return this;
        }

        public BlockBuilder<T, P> build() {
            DeferredHolder<CreativeModeTab, ?> tab = parent.owner.currentTab;
            Supplier<Item> item = parent.owner.register(1, ITEM, parent.id, self -> new BlockItem(BLOCK.get(parent.id)));
            if (tab != null)
                parent.owner.registrations[4].add(() -> tab.get().displayItems.add(new ItemStack(item.get())));
            return parent;
        }
    }
}
