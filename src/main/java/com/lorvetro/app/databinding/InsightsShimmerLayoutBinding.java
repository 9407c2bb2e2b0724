package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one shimmer placeholder of the insights strip. The placeholder has no views the
 * code reads, so the binding holds only its root.
 */
public final class InsightsShimmerLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private InsightsShimmerLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightsShimmerLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InsightsShimmerLayoutBinding(rootView);
    }
}
