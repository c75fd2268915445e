// Stand-in for FML's mod loading.
package net.neoforged.fml;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    /**
     * The stand-in host runs the client with its own server, as single player does.
     */
    public static final Dist DIST = Dist.CLIENT;
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static synchronized void load() throws Exception {
        if (!MODS.isEmpty())
            return;
        List<Class<?>> classes = scan();
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(DIST))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                MODS.put(mod.value(), new ModContainer(mod.value()));
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, MODS.get(mod.value()));
            }
        }
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    /**
     * A data run: the providers that the mods add, after running.
     */
    public static List<Object> runData() { return MOD_BUS.post(new GatherDataEvent()).providers; }

    /**
     * Loads the classes beside a neoforge.mods.toml whose class file names FML's annotations.
     */
    private static List<Class<?>> scan() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    found.add(Class.forName(name.substring(0, name.length() - 6), false, ClassLoader.getSystemClassLoader()));
                }
            }
        }
        return found;
    }
}
