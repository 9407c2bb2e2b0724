/*
 * Wraps a card-rooted list item layout and finds its four required children by id, failing at once
 * with the missing view's resource name if any of them is absent. inflate creates the view tree
 * and hands its root to bind, which builds the holder.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;

public final class DiscussionItemBinding implements ViewBinding {
    /**
     * This is the layout's root, and bind requires it to be a MaterialCardView; any other type
     * makes the cast throw ClassCastException.
     */
    private final MaterialCardView rootView;

    public final ConstraintLayout layout;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    private DiscussionItemBinding(MaterialCardView rootView,
          ConstraintLayout layout, MaterialButton actionButton,
          TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static DiscussionItemBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which is what bind needs; the view is added to the parent afterwards only if
        // asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.N1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscussionItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out on the first null leaves id naming that
        // missing view for the error message below.
        missingId: {
            id = R.id.x2;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.T5;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.U5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.V5;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DiscussionItemBinding((MaterialCardView) rootView, layout, actionButton,
                    titleText, subtitleText);
        }
        // This is reached only when a lookup failed, and getResourceName turns the failed id into
        // a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
