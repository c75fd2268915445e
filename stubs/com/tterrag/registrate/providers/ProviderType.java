// Stand-in for Registrate's ProviderType.
package com.tterrag.registrate.providers;

import java.util.function.Supplier;

public record ProviderType<T>(String name, Supplier<T> factory) {
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>("lang", RegistrateLangProvider::new);
    public static final ProviderType<RegistrateRecipeProvider> RECIPE = new ProviderType<>("recipe", RegistrateRecipeProvider::new);
}
