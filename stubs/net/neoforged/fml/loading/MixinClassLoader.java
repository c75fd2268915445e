// FML's mixin launch stand-in.
package net.neoforged.fml.loading;

import java.io.*;
import org.spongepowered.asm.mixin.transformer.*;

public class MixinClassLoader extends ClassLoader {
    // Left to the parent: the JDK, Mixin and its needs, test runners, this boot code.
    private static final String PARENT = "(java|javax|jdk|sun|org\\.(spongepowered|objectweb|junit|opentest4j|apiguardian|apache\\.maven)|com\\.(google|llamalad7))\\..*|net\\.neoforged\\.fml\\.loading\\.Mixin.*";
    private static IMixinTransformer transformer;
    private static boolean booted;
    public MixinClassLoader(ClassLoader parent) { super(parent); }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = findLoadedClass(name);
        var url = c != null || name.matches(PARENT) ? null : getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || url.getProtocol().equals("jrt"))
            return c != null ? c : super.loadClass(name, resolve);
        try (InputStream in = url.openStream()) {
            if (!booted) {
                booted = true; // on the first class it may transform
                transformer = MixinLaunchService.boot();
            }
            byte[] b = in.readAllBytes();
            b = transformer == null ? b : transformer.transformClassBytes(name, name, b);
            return defineClass(name, b, 0, b.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
