/*
 * Holds a ConstraintLayout-rooted item layout and its single MaterialButton child, which bind
 * finds by id. inflate creates the view tree without attaching it, adds it to the parent if asked,
 * and then binds it.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public final class ExpOptionItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton optionButton;

    private ExpOptionItemViewBinding(ConstraintLayout rootView,
          MaterialButton optionButton) {
        this.rootView = rootView;
        this.optionButton = optionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExpOptionItemViewBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind casts to ConstraintLayout;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.O1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpOptionItemViewBinding bind(View rootView) {
        int id;
        // If the button is missing, control breaks out with id still holding the button's resource
        // id, and the NullPointerException below names it.
        missingId: {
            id = R.id.d0;
            MaterialButton optionButton = ViewBindings.findChildViewById(rootView, id);
            if (optionButton == null) {
                break missingId;
            }

            return new ExpOptionItemViewBinding((ConstraintLayout) rootView, optionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
