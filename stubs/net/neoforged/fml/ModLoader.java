// FML's mod loading stand-in.
package net.neoforged.fml;

import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static synchronized void load() throws Exception {
        if (!MODS.isEmpty())
            return;
        List<Class<?>> classes = scan();
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The host is a client with its own server, as in single player.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
        }
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class))
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, MODS.computeIfAbsent(type.getAnnotation(Mod.class).value(), id -> new ModContainer()));
        // Posts only these two mod bus events, after every constructor has run, whereas FML runs
        // many more lifecycle stages.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    public static List<Object> runData() { return MOD_BUS.post(new GatherDataEvent()).providers; }

    // The classes beside a neoforge.mods.toml that name FML's annotations.
    private static List<Class<?>> scan() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (var toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).sorted().toList())
                if (Files.readString(file, StandardCharsets.ISO_8859_1).matches("(?s).*Lnet/neoforged/fml/common/(Mod|EventBusSubscriber);.*"))
                    found.add(Class.forName(root.relativize(file).toString().replaceAll("\\.class$", "").replace('/', '.'), false, loader));
        }
        return found;
    }
}
