package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the shimmer shown while the polls load. The code reads only its root.
 */
public final class PollsShimmerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private PollsShimmerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PollsShimmerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PollsShimmerBinding(rootView);
    }
}
