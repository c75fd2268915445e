// Create's display link stand-in.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.content.redstone.displayLink.target.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class DisplayLinkBlockEntity {
    private final DisplayLinkContext context;
    public final List<String> targetLines = new ArrayList<>();

    public DisplayLinkBlockEntity(Level level, BlockPos sourcePos) { context = new DisplayLinkContext(level, sourcePos); }

    /**
     * Stub keeps text as strings in targetLines; Create writes it to a display target.
     */
    public void updateGatheredData() {
        DisplaySource source = DisplaySource.BY_BLOCK.get(context.level().getBlockState(context.sourcePos()).getBlock());
        if (source == null)
            return;
        targetLines.clear();
        source.provideText(context, new DisplayTargetStats()).forEach(line -> targetLines.add(line.getString()));
    }
}
