// Stand-in for DimensionalSable's SubLevelTemplate.
package dev.egg;

import dev.egg.registries.BlockEntityRegistry;
import dev.ryanhcode.sable.sublevel.plot.*;
import java.util.UUID;
import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SubLevelTemplate {
    public static CompoundTag save(ServerLevelPlot plot) {
        Level level = plot.getSubLevel().getLevel();
        ListTag blocks = new ListTag();
        for (PlotChunkHolder chunk : plot.getLoadedChunks())
            chunk.getChunk().findBlocks(state -> true, (pos, state) -> {
                CompoundTag block = new CompoundTag();
                NBTHelper.writeBlockPos(block, "Pos", pos);
                block.putString("Block", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
                BlockEntity blockEntity = level.getBlockEntity(pos);
                if (blockEntity != null)
                    block.put("BlockEntity", blockEntity.saveWithFullMetadata(level.registryAccess()));
                blocks.add(block);
            });
        CompoundTag tag = new CompoundTag();
        tag.putUUID("SubLevel", plot.getSubLevel().getUniqueId());
        tag.put("Blocks", blocks);
        return tag;
    }

    /**
     * Blocks land at their old position plus the sub-level's offset in moveInfo.
     */
    public static void load(ServerLevelPlot plot, CompoundTag tag, BlockEntityRegistry.MoveInfo moveInfo) {
        Level level = plot.getSubLevel().getLevel();
        UUID old = tag.getUUID("SubLevel");
        Vec3i offset = moveInfo.oldToNewSubLevelMap().get(old).second();
        for (Tag entry : tag.getList("Blocks", 10)) {
            CompoundTag block = (CompoundTag) entry;
            BlockPos pos = NBTHelper.readBlockPos(block, "Pos").offset(offset);
            BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(block.getString("Block"))).defaultBlockState();
            level.blocks.put(pos, state);
            if (block.contains("BlockEntity")) {
                CompoundTag data = BlockEntityRegistry.fix(new BlockEntityRegistry.BlockEntityInfo(block.getCompound("BlockEntity"), old, moveInfo));
                level.setBlockEntity(BlockEntity.loadStatic(pos, state, data, level.registryAccess()));
            }
        }
    }
}
