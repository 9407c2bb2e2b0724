/*
 * Implements ViewBinding with one ConstraintLayout field that getRoot returns; no child view
 * references exist.
 */
package com.lorvetro.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileTabBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
