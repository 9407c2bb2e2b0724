/*
 * Exposes a LinearLayout as the root view through the ViewBinding interface, with no child view
 * fields.
 */
package com.lorvetro.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FacebookShareHiBinding implements ViewBinding {

    private LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
