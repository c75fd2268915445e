// NeoForge stand-in.
package net.neoforged.neoforge.data.event;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class GatherDataEvent extends Event implements IModBusEvent {
    public final List<Object> providers = new ArrayList<>();
    /**
     * Stores providers without running them.
     */
    public void addProvider(Object provider) { providers.add(provider); }
}
