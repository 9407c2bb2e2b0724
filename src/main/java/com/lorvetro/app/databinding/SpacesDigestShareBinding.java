/*
 * Keeps the ConstraintLayout given to its constructor and returns it from getRoot; it exposes no
 * child views and has no inflate method.
 */
package com.lorvetro.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SpacesDigestShareBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public SpacesDigestShareBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
