// Stand-in for Registrate's BlockBuilder.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class BlockBuilder<T extends Block, P> {
    private final CreateRegistrate owner;
    private final P parent;
    private final ResourceLocation id;
    private final Function<Properties, T> factory;
    private Properties properties = Properties.of();
    private final List<TagKey<Block>> tags = new ArrayList<>();
    private final List<Consumer<T>> onRegister = new ArrayList<>();

    public BlockBuilder(CreateRegistrate owner, P parent, String name, Function<Properties, T> factory) {
        this.owner = owner;
        this.parent = parent;
        this.id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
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

    public ItemBuilder<BlockItem, BlockBuilder<T, P>> item() {
        return new ItemBuilder<>(owner, this, id.getPath(), () -> new BlockItem(BuiltInRegistries.BLOCK.get(id)));
    }

    @SuppressWarnings("unchecked")
    public BlockEntry<T> register() {
        BlockEntry<T> entry = new BlockEntry<>(id, () -> (T) BuiltInRegistries.BLOCK.get(id));
        owner.addRegistration(0, () -> {
            T block = Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(properties));
            tags.forEach(tag -> tag.values().add(block));
        });
        owner.addRegistration(4, () -> onRegister.forEach(callback -> callback.accept(entry.get())));
        owner.addDataGenerator(ProviderType.LANG, p -> p.add(entry.get().getDescriptionId(), RegistrateLangProvider.toEnglishName(id.getPath())));
        return entry;
    }
}
