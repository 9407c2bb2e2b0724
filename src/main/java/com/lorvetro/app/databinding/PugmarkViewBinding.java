/*
 * View binding for layout P4 that checks its four child views up front. inflate builds the tree
 * and defers to bind, which looks up each id under the root. bind then either returns a binding
 * that holds all four views or throws, naming the first id it could not find. getRoot returns the
 * root typed as a LinearLayout, so the layout's root must be one.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding of the user-journey hint overlay (layout P4): the hint card with its title and
 * description, and the background view behind it. All four views are required.
 */
public final class PugmarkViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardViewContainer;

    @NonNull
    public final View pugmarkBackground;

    @NonNull
    public final TextView pugmarkDescription;

    @NonNull
    public final TextView pugmarkText;

    private PugmarkViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cardViewContainer, @NonNull View pugmarkBackground,
            @NonNull TextView pugmarkDescription, @NonNull TextView pugmarkText) {
        this.rootView = rootView;
        this.cardViewContainer = cardViewContainer;
        this.pugmarkBackground = pugmarkBackground;
        this.pugmarkDescription = pugmarkDescription;
        this.pugmarkText = pugmarkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PugmarkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout parameters while
        // the add happens here, after inflation. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.P4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PugmarkViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when the block is left early, id still names the
        // missing view. For example, a null pugmark_background leaves id at
        // R.id.pugmark_background and skips the later lookups.
        missingId: {
            id = R.id.card_view_container;
            LinearLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardViewContainer == null) {
                break missingId;
            }

            id = R.id.pugmark_background;
            View pugmarkBackground = ViewBindings.findChildViewById(rootView, id);
            if (pugmarkBackground == null) {
                break missingId;
            }

            id = R.id.pugmark_description;
            TextView pugmarkDescription = ViewBindings.findChildViewById(rootView, id);
            if (pugmarkDescription == null) {
                break missingId;
            }

            id = R.id.pugmark_text;
            TextView pugmarkText = ViewBindings.findChildViewById(rootView, id);
            if (pugmarkText == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root of the bound tree is not a
            // LinearLayout.
            return new PugmarkViewBinding((LinearLayout) rootView, cardViewContainer,
                    pugmarkBackground, pugmarkDescription, pugmarkText);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
