/*
 * Wraps the deck7_buttons_item layout, a LinearLayout holding an icon and a label, in a
 * ViewBinding with no data binding. inflate always inflates unattached and then calls bind, which
 * finds both children by id and builds the binding, so every instance comes through bind. If a
 * child is missing, bind stops with an exception naming the absent id.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

/**
 * View binding of deck7_buttons_item: one pill button (icon and label) of the deck covers' button
 * rows.
 */
public final class Deck7ButtonsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private Deck7ButtonsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Deck7ButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Deck7ButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than
        // parent, which bind needs. When attaching is asked for, it is done by hand afterwards.
        View root = inflater.inflate(R.layout.deck7_buttons_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Deck7ButtonsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its check, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast requires the bound view to be the LinearLayout root of the layout.
            return new Deck7ButtonsItemBinding((LinearLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
