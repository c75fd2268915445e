// Registrate's lang provider stand-in.
package com.tterrag.registrate.providers;

import java.util.*;
import java.util.stream.*;

public class RegistrateLangProvider {
    public final Map<String, String> data = new TreeMap<>();

    public void add(String key, String value) {
        if (data.putIfAbsent(key, value) != null)
            throw new IllegalStateException("Duplicate translation key " + key);
    }

    /**
     * Unlike Registrate, this does not lowercase the name, and an empty part, as from a doubled
     * underscore, throws.
     */
    public static String toEnglishName(String name) {
        return Arrays.stream(name.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" "));
    }
}
