/*
 * Binds a LinearLayout chip item holding three TextViews, with contentLayout set to the root view
 * itself. bind casts the root, then looks up the TextViews by id in a fixed order. The first null
 * lookup breaks out of the labeled block while id still holds that view's id. The code after the
 * block turns that id into a resource name for the thrown NullPointerException. inflate inflates
 * without attaching and adds the view to the parent only when asked.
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

public final class ItemStocksTickerChipBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    private ItemStocksTickerChipBinding(LinearLayout rootLayout,
                                        LinearLayout contentLayout, TextView primaryText,
                                        TextView secondaryText, TextView tertiaryText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ItemStocksTickerChipBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.N3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStocksTickerChipBinding bind(View rootView) {
        int id;
        missingId: {
            // Fails with ClassCastException before any lookup if the root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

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

            // If only this lookup fails, the first two views were found and the message names the
            // resource of R.id.Xo.
            id = R.id.Xo;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            return new ItemStocksTickerChipBinding((LinearLayout) rootView, contentLayout, primaryText,
                    secondaryText, tertiaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
