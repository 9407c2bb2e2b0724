/*
 * Wraps an item layout whose root view is itself a TextView, so getRoot and emptyText return the
 * same view. inflate inflates without attaching, adds the view to the parent only when asked, and
 * hands the root to bind, which rejects a null view.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvetro.app.R;

public final class ItemRelevancyPersonalizeEmptyBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView emptyText;

    private ItemRelevancyPersonalizeEmptyBinding(TextView rootView, TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemRelevancyPersonalizeEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the inflated root as the view
        // passed to bind; with attachToParent true, a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.J3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRelevancyPersonalizeEmptyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView emptyText = (TextView) rootView;

        return new ItemRelevancyPersonalizeEmptyBinding((TextView) rootView, emptyText);
    }
}
