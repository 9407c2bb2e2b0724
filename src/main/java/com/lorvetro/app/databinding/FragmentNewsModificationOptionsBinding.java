/*
 * View binding for a layout whose ConstraintLayout root holds two MaterialButtons. bind looks them
 * up in order and throws a NullPointerException naming the first missing id.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public final class FragmentNewsModificationOptionsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    private FragmentNewsModificationOptionsBinding(ConstraintLayout rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout for the cast to succeed. If R.id.n1 is missing, R.id.q1
     * is never searched, and the message names n1.
     */
    public static FragmentNewsModificationOptionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.n1;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.q1;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new FragmentNewsModificationOptionsBinding((ConstraintLayout) rootView, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
