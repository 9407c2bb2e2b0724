/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, exposing only that root
 * through getRoot.
 */
package com.lorvetro.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationPollBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
