/*
 * Base view model for BaseConstraintLayout; it only passes data and context to BaseViewModel.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseConstraintLayoutVM<N> extends BaseViewModel<N> {
    public BaseConstraintLayoutVM(@NonNull  Object data, @NonNull Context context) {
        super(data, context);
    }
}
