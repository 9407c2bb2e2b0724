/*
 * Holds typed references to three views of a card layout, a RelativeLayout and two text views,
 * plus its view model; a subclass resolves the views and passes them once to the constructor, and
 * the final fields keep them.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;

public abstract class CardEmptyBinding extends androidx.databinding.ViewDataBinding {
    public final carbon.widget.RelativeLayout mRoot;
    public final TextView mTitleText;
    public final TextView mMessageText;
    protected EmptyCardViewModel mViewModel;

    protected CardEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.RelativeLayout mRoot
        , TextView mTitleText
        , TextView mMessageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mTitleText = mTitleText;
        this.mMessageText = mMessageText;
    }

}
