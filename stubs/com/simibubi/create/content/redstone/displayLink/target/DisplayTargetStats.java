// Create stand-in.
package com.simibubi.create.content.redstone.displayLink.target;

/**
 * Create's record holds row and column limits; this one holds none.
 */
public record DisplayTargetStats() {}
