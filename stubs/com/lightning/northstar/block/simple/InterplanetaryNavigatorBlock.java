// Northstar's navigator block stand-in.
package com.lightning.northstar.block.simple;

import net.minecraft.world.level.block.Block;

public class InterplanetaryNavigatorBlock extends Block {
    public InterplanetaryNavigatorBlock(Properties properties) { super(properties); }
}
