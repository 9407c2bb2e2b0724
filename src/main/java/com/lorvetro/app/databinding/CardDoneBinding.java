/*
 * Holds typed references to twelve views of a card layout, among them two ConstraintLayout groups,
 * a button row and several text and image views, together with the view model for the layout. A
 * subclass finds the views and passes them to the constructor in a fixed order; the fields are
 * final and set once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;

public abstract class CardDoneBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView mCheckImage;
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    public final androidx.constraintlayout.widget.Group mGroupFirst;
    public final androidx.constraintlayout.widget.Group mGroupSecond;
    public final android.widget.ImageView mBadgeImage;
    public final TextView mTitleText;
    public final TextView mMessageText;
    public final android.widget.LinearLayout mButtonRow;
    public final TextView mActionText;
    public final android.widget.ImageView mStatusImage;
    public final TextView mFooterText;
    public final TextView mCaptionText;
    /**
     * Set by the subclass's setViewModel; null until then.
     */
    protected DoneCardViewModel mViewModel;

    /**
     * Each parameter goes to the field with the same name, so a subclass passing views in the
     * wrong order would bind the wrong views even if the types matched.
     */
    protected CardDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mCheckImage
        , androidx.constraintlayout.widget.ConstraintLayout mRoot
        , androidx.constraintlayout.widget.Group mGroupFirst
        , androidx.constraintlayout.widget.Group mGroupSecond
        , android.widget.ImageView mBadgeImage
        , TextView mTitleText
        , TextView mMessageText
        , android.widget.LinearLayout mButtonRow
        , TextView mActionText
        , android.widget.ImageView mStatusImage
        , TextView mFooterText
        , TextView mCaptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCheckImage = mCheckImage;
        this.mRoot = mRoot;
        this.mGroupFirst = mGroupFirst;
        this.mGroupSecond = mGroupSecond;
        this.mBadgeImage = mBadgeImage;
        this.mTitleText = mTitleText;
        this.mMessageText = mMessageText;
        this.mButtonRow = mButtonRow;
        this.mActionText = mActionText;
        this.mStatusImage = mStatusImage;
        this.mFooterText = mFooterText;
        this.mCaptionText = mCaptionText;
    }

}
