// Northstar stand-in.
package com.lightning.northstar.planet.data;

import com.lightning.northstar.planet.*;
import java.util.*;

public class PlanetProperties {
    public static boolean isInterplanetary(Planet from, Planet to) { return !Objects.equals(from, to); }
}
