// Create stand-in.
package com.simibubi.create.foundation.blockEntity.behaviour;

/**
 * This is empty here, unlike Create's behaviour, which holds its block entity and tick hooks.
 */
public abstract class BlockEntityBehaviour {}
