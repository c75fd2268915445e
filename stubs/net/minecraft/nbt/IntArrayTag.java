// Minecraft stand-in.
package net.minecraft.nbt;

public record IntArrayTag(int[] getAsIntArray) implements Tag {}
