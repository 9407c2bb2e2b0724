package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one placeholder row of the navigate-next header card. The row has no views the code reads, so the binding holds only its root.
 */
public final class IncludeNavigateNextPlaceholderRowBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private IncludeNavigateNextPlaceholderRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNavigateNextPlaceholderRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeNavigateNextPlaceholderRowBinding(rootView);
    }
}
