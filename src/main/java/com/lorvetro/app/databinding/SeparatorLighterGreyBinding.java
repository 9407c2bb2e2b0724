/*
 * Wraps a separator layout whose only view is its root; bind stores that view and getRoot returns
 * it.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeparatorLighterGreyBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private SeparatorLighterGreyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorLighterGreyBinding bind(@NonNull View rootView) {
        // Turns a null argument into a NullPointerException with the message "rootView", despite
        // the @NonNull marking.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SeparatorLighterGreyBinding(rootView);
    }
}
