/*
 * View binding for a delete-confirmation layout: a ConstraintLayout root with two MaterialButtons
 * and two TextViews that bind finds by id. Each lookup first stores its id in a shared variable.
 * The first view that is missing breaks out of the labeled block, and bind throws a
 * NullPointerException naming that view's resource.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public final class FragmentNewsDeleteConfirmationBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView titleView;

    public final TextView messageView;

    private FragmentNewsDeleteConfirmationBinding(ConstraintLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, TextView titleView, TextView messageView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the constructor call throws
     * ClassCastException. A view is taken as missing only when findChildViewById returns null.
     */
    public static FragmentNewsDeleteConfirmationBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the id that failed. For example,
        // if R.id.l1 is absent, the message names l1 and the two TextViews are never searched.
        missingId: {
            id = R.id.k1;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.l1;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.il;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.Il;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new FragmentNewsDeleteConfirmationBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, titleView, messageView);
        }
        // Turns the numeric id into its resource name only for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
