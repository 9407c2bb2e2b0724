/*
 * Holds typed references to the six views of a discussions card layout and the view model bound to
 * them; a subclass resolves the views and passes them to the constructor once, and the final
 * fields keep them for the binding's lifetime.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class CardDiscussionsBinding extends androidx.databinding.ViewDataBinding {
    public final carbon.widget.ConstraintLayout mCardLayout;
    public final android.widget.ImageView mImage;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final android.widget.ProgressBar mProgress;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    /**
     * Assigned by the subclass's setViewModel and read when bindings run and when the card is
     * tapped; null until set.
     */
    protected com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel mViewModel;

    protected CardDiscussionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ConstraintLayout mCardLayout
        , android.widget.ImageView mImage
        , TextView mTitleText
        , TextView mSubtitleText
        , android.widget.ProgressBar mProgress
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCardLayout = mCardLayout;
        this.mImage = mImage;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
        this.mProgress = mProgress;
        this.mRecyclerView = mRecyclerView;
    }

}
