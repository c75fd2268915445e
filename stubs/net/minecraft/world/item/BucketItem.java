// Minecraft stand-in.
package net.minecraft.world.item;

public class BucketItem extends Item {}
