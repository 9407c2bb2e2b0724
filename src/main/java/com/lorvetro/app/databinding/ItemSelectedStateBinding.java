/*
 * Implements the ViewBinding contract by returning its LinearLayout field as the root view.
 */
package com.lorvetro.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectedStateBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
