/*
 * Holds typed references to four views of a card layout, a RelativeLayout, an icon and two text
 * views, plus the view model bound to them. The views are passed once by a subclass and kept in
 * final fields, and the model stays null until the subclass assigns it.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;

public abstract class CardEmptyBookmarksBinding extends androidx.databinding.ViewDataBinding {
    public final carbon.widget.RelativeLayout mRoot;
    public final android.widget.ImageView mIcon;
    public final TextView mTitleText;
    public final TextView mMessageText;
    protected EmptyCardViewModel mViewModel;

    protected CardEmptyBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.RelativeLayout mRoot
        , android.widget.ImageView mIcon
        , TextView mTitleText
        , TextView mMessageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mIcon = mIcon;
        this.mTitleText = mTitleText;
        this.mMessageText = mMessageText;
    }

}
