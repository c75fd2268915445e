/*
 * Supplies one line of text to a display link: the navigator's entry, or the translated "no
 * destination" text.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;

import dev.peldafen.northstar_aeronautics_compat.data.Lang;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Shows the navigator's destination (its entry) on a display link's target.
 */
public class StellarNavigatorDisplaySource extends DisplaySource {
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        // A source that is not a navigator, a null entry or an empty entry all fall through to the
        // fallback.
        if (context.getSourceBlockEntity() instanceof StellarNavigatorBlockEntity be && be.entry != null && !be.entry.isEmpty())
            return List.of(Component.literal(be.entry));
        // The translation key is shared with the screen, so both show the same wording.
        return List.of(Component.translatable(Lang.NO_DESTINATION));
    }
}
