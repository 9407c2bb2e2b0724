/*
 * Base view model for BaseFrameLayout; onInit is an empty hook subclasses may override.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseFrameLayoutVM<N> extends BaseViewModel<N> {
    public BaseFrameLayoutVM(@NonNull Object data, @NonNull Context context) {
        super(data, context);
    }
    public void onInit() {}
}
