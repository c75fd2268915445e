// Stand-in for Minecraft.
package net.minecraft.world.item;

public class BucketItem extends Item {}
