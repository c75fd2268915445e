package dev.peldafen.northstar_aeronautics_compat.util;

import java.util.function.Function;

import net.minecraft.world.level.Level;

/**
 * A queued task: runnable runs on the first server level tick where condition returns true for
 * that level.
 */
public record ScheduledRun(Runnable runnable, Function<Level, Boolean> condition) {
}
