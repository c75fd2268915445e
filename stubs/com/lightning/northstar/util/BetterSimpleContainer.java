// Northstar stand-in.
package com.lightning.northstar.util;

import net.minecraft.world.*;

public class BetterSimpleContainer extends SimpleContainer {
    public BetterSimpleContainer(int size) { super(size); }
}
