// Minecraft stand-in.
package net.minecraft.world.level.dimension;

public record DimensionType(int minY, int height) {}
