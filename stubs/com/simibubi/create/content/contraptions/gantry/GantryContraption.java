// Create stand-in.
package com.simibubi.create.content.contraptions.gantry;

import com.simibubi.create.content.contraptions.*;

public class GantryContraption extends Contraption {}
