/*
 * Returns the given value, or when it is null, the supplier's result; throws NullPointerException
 * if that fallback path meets a null supplier or a null result.
 */
package com.lorvetro.app.ui.activities;

import java.util.Objects;
import java.util.function.Supplier;

public abstract class SupplierUtils {
    public static <T> T orElseGet(T value, Supplier<? extends T> supplier) {
        if (value != null) {
            return value;
        } else {
            Objects.requireNonNull(supplier, "supplier");
            T result = supplier.get();
            Objects.requireNonNull(result, "supplier.get()");
            return result;
        }

    }
}
