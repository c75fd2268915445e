// Northstar's navigator block stand-in.
package com.lightning.northstar.block.simple;

import net.minecraft.world.level.block.*;

public class InterplanetaryNavigatorBlock extends Block {
    public InterplanetaryNavigatorBlock(Properties properties) { super(properties); }
}
