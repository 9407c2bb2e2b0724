/*
 * Wraps one inflated steps item, a LinearLayout that holds an image view and a text view, and
 * looks up both children by id once so callers reach them through fields. inflate builds the view
 * tree and delegates to bind, which throws if either child is absent.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding for one step marker of the cancellation feedback card: an icon and its label.
 */
public final class CancellationFeedbackStepsItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final ImageView imageView;

    public final TextView textView;


    private CancellationFeedbackStepsItemBinding(LinearLayout rootLayout, ImageView imageView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CancellationFeedbackStepsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item itself rather than the parent, which
        // bind needs; the parent still supplies layout params, and adding is done by hand. With
        // attachToParent true, a null parent throws.
        View root = inflater.inflate(R.layout.cancellation_feedback_steps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancellationFeedbackStepsItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first view that was not
        // found.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new CancellationFeedbackStepsItemBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
