// Stand-in for Northstar's navigator block.
package com.lightning.northstar.block.simple;

import net.minecraft.world.level.block.Block;

public class InterplanetaryNavigatorBlock extends Block {
    public InterplanetaryNavigatorBlock(Properties properties) { super(properties); }
}
