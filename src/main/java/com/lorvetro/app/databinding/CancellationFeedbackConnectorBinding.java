/*
 * Builds a ViewBinding for a LinearLayout root that holds one required ImageView. inflate always
 * inflates detached, adds the view to the parent only on request, and then delegates to bind. bind
 * looks the image up by id and throws at once when it is absent.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding for the line between two step markers of the cancellation feedback card.
 */
public final class CancellationFeedbackConnectorBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final ImageView imageView;


    private CancellationFeedbackConnectorBinding(LinearLayout rootLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CancellationFeedbackConnectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cancellation_feedback_connector, parent, false);
        // Because inflation is always detached and addView runs only here, a null parent fails
        // only when attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancellationFeedbackConnectorBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to one shared error path.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root fails here with
            // a ClassCastException.
            return new CancellationFeedbackConnectorBinding((LinearLayout) rootView, imageView);
        }
        // Uses the resource name of the missing id, so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
