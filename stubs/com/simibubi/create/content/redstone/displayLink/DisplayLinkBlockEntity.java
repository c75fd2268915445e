// Stand-in for Create's display link.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;

public class DisplayLinkBlockEntity {
    private final Level level;
    private final BlockPos sourcePos;
    public final List<String> targetLines = new ArrayList<>();

    public DisplayLinkBlockEntity(Level level, BlockPos sourcePos) { this.level = level; this.sourcePos = sourcePos; }

    public void updateGatheredData() {
        DisplaySource source = DisplaySource.BY_BLOCK.get(level.getBlockState(sourcePos).getBlock());
        if (source == null)
            return;
        targetLines.clear();
        for (MutableComponent line : source.provideText(new DisplayLinkContext(level, sourcePos)))
            targetLines.add(line.getString());
    }
}
