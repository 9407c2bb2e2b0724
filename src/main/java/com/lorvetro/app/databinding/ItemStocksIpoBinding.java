/*
 * Binds a LinearLayout item with two TextViews and treats the root itself as contentLayout, so
 * getRoot and contentLayout return the same view. bind casts the root first, then looks up each
 * TextView by id. On the first null lookup it leaves the labeled block and throws a
 * NullPointerException that names the missing resource. inflate attaches to the parent only
 * through its own addView call.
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

public final class ItemStocksIpoBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    private ItemStocksIpoBinding(LinearLayout rootLayout, LinearLayout contentLayout,
                                 TextView primaryText, TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemStocksIpoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.M3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStocksIpoBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view message.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The order of lookups decides the error: if both views are absent, the message names
            // the resource of R.id.Kn, the first id checked.
            id = R.id.Kn;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.Go;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new ItemStocksIpoBinding((LinearLayout) rootView, contentLayout, primaryText,
                    secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
