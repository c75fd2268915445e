// Stand-in for Registrate's BlockEntityBuilder.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.nullness.NonNullSupplier;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityBuilder<T extends BlockEntity> {
    private final CreateRegistrate owner;
    private final ResourceLocation id;
    private final BlockEntityFactory<T> factory;
    private final List<NonNullSupplier<? extends Block>> validBlocks = new ArrayList<>();

    public BlockEntityBuilder(CreateRegistrate owner, String name, BlockEntityFactory<T> factory) {
        this.owner = owner;
        this.id = ResourceLocation.fromNamespaceAndPath(owner.getModid(), name);
        this.factory = factory;
    }

    public BlockEntityBuilder<T> validBlock(NonNullSupplier<? extends Block> block) { validBlocks.add(block); return this; }

    @SuppressWarnings("unchecked")
    public BlockEntityEntry<T> register() {
        BlockEntityEntry<T> entry = new BlockEntityEntry<>(id, () -> (BlockEntityType<T>) BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id));
        owner.addRegistration(2, () -> Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id,
            new BlockEntityType<T>((pos, state) -> factory.create(entry.get(), pos, state), validBlocks.stream().map(b -> (Block) b.get()).toList())));
        return entry;
    }

    public interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
