// Stand-in for Registrate's NonNullSupplier.
package com.tterrag.registrate.util.nullness;

import java.util.function.Supplier;

public interface NonNullSupplier<T> extends Supplier<T> {
    static <T> NonNullSupplier<T> lazy(Supplier<T> supplier) {
        Object[] value = new Object[1];
        return () -> {
            if (value[0] == null)
                value[0] = supplier.get();
            @SuppressWarnings("unchecked") T result = (T) value[0];
            return result;
        };
    }
}
