/*
 * Exposes a FrameLayout as the root view through the ViewBinding interface, with no child view
 * fields.
 */
package com.lorvetro.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FacebookShareImageBinding implements ViewBinding {

    private FrameLayout rootFrame;

    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }

}
