/*
 * Wraps a ConstraintLayout root as a view binding with no child view fields; getRoot returns the
 * layout given to the constructor.
 */
package com.lorvetro.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDailyNotificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public FragmentDailyNotificationBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
