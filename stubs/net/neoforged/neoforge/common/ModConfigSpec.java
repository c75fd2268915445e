// NeoForge stand-in.
package net.neoforged.neoforge.common;

import java.util.function.*;
import org.apache.commons.lang3.tuple.*;

public class ModConfigSpec {
    public static class Builder {
        /**
         * Value is held in memory only; no config file.
         */
        public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(defaultValue); }
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), new ModConfigSpec()); }
    }

    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T defaultValue) { value = defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
}
