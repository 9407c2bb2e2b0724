/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, exposing only its root view through
 * getRoot, with no child view fields.
 */
package com.lorvetro.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationPollExpandedBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
