/*
 * Base view model for BaseHorizontalScrollView; it only passes data and context to BaseViewModel.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseHorizontalScrollViewModel<N> extends BaseViewModel<N> {
    public BaseHorizontalScrollViewModel(@NonNull Object data, @NonNull Context context) {
        super(data, context);
    }
}
