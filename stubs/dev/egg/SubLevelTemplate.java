// DimensionalSable stand-in.
package dev.egg;

import dev.egg.registries.*;
import dev.ryanhcode.sable.sublevel.plot.*;
import net.createmod.catnip.nbt.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public class SubLevelTemplate {
    public static CompoundTag save(ServerLevelPlot plot) {
        var level = plot.getSubLevel().getLevel();
        ListTag blocks = new ListTag();
        for (PlotChunkHolder chunk : plot.getLoadedChunks())
            chunk.getChunk().findBlocks(state -> true, (pos, state) -> {
                CompoundTag block = new CompoundTag();
                block.put("Pos", NbtUtils.writeBlockPos(pos));
                block.putString("Block", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
                if (level.getBlockEntity(pos) != null)
                    block.put("BlockEntity", level.getBlockEntity(pos).saveWithFullMetadata(level.registryAccess()));
                blocks.add(block);
            });
        CompoundTag tag = new CompoundTag();
        tag.putUUID("SubLevel", plot.getSubLevel().getUniqueId());
        tag.put("Blocks", blocks);
        return tag;
    }

    public static void load(ServerLevelPlot plot, CompoundTag tag, BlockEntityRegistry.MoveInfo moveInfo) {
        var level = plot.getSubLevel().getLevel();
        var offset = moveInfo.oldToNewSubLevelMap().get(tag.getUUID("SubLevel")).second();
        for (Tag entry : tag.getList("Blocks", Tag.TAG_COMPOUND)) {
            CompoundTag block = (CompoundTag) entry;
            var pos = NBTHelper.readBlockPos(block, "Pos").offset(offset);
            var state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(block.getString("Block"))).defaultBlockState();
            level.blocks.put(pos, state);
            if (block.contains("BlockEntity")) {
                CompoundTag data = BlockEntityRegistry.fix(new BlockEntityRegistry.BlockEntityInfo(block.getCompound("BlockEntity"), tag.getUUID("SubLevel"), moveInfo));
                level.setBlockEntity(BlockEntity.loadStatic(pos, state, data, level.registryAccess()));
            }
        }
    }
}
