// Registrate stand-in.
package com.tterrag.registrate.providers;

import java.util.function.*;

public record ProviderType<T>(Supplier<T> factory) {
    public static final ProviderType<RegistrateLangProvider> LANG = new ProviderType<>(RegistrateLangProvider::new);
    public static final ProviderType<RegistrateRecipeProvider> RECIPE = new ProviderType<>(RegistrateRecipeProvider::new);
}
