/*
 * Exposes the CardView held in rootView as the binding's root through getRoot.
 */
package com.lorvetro.app.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ShareDeckTopicBinding implements ViewBinding {

    private CardView rootView;

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
