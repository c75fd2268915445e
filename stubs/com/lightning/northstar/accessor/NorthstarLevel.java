// Northstar's level accessor stand-in.
package com.lightning.northstar.accessor;

import com.lightning.northstar.planet.*;
import com.lightning.northstar.planet.data.*;

public interface NorthstarLevel {
    PlanetTracker CLIENT_TRACKER = new PlanetTracker(), SERVER_TRACKER = new PlanetTracker();
    PlanetTracker northstar$getPlanetTracker();
    PlanetDimension northstar$dimension();
    Planet northstar$planet();
}
