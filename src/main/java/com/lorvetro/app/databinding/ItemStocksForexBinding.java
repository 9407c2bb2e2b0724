/*
 * Binds a LinearLayout item with three TextViews that bind looks up by id under the root. Each
 * failed lookup breaks out of the labeled block while id still holds the id being searched, so one
 * throw site can name the missing view by its resource name. inflate never attaches during
 * inflation and calls addView itself only when attachToParent is true.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvetro.app.R;

public final class ItemStocksForexBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    private ItemStocksForexBinding(LinearLayout rootLayout, TextView primaryText,
                                   TextView secondaryText, TextView tertiaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemStocksForexBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // With attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.L3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStocksForexBinding bind(View rootView) {
        int id;
        // If, for example, the second lookup fails, id still holds R.id.Go and the thrown message
        // names that resource.
        missingId: {
            id = R.id.En;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.Go;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.Xo;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemStocksForexBinding((LinearLayout) rootView, primaryText, secondaryText,
                    tertiaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
