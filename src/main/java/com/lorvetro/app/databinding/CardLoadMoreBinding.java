/*
 * Declares the fields of the load-more card binding: its container views, the bindings of the
 * included failure and success layouts, and the LoadMoreCardViewModel that CardLoadMoreBindingImpl
 * passes down to those included bindings.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public abstract class CardLoadMoreBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;
    /**
     * This field holds an included layout's binding, not a view; its root view is reached through
     * getRoot, as the Impl does when it sets visibility.
     */
    public final NewsLoadMoreFailureBinding failureLayout;
    public final NewsLoadMoreSuccessBinding successLayout;
    public final LinearLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;
    protected LoadMoreCardViewModel mModel;

    protected CardLoadMoreBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootFrame
            , NewsLoadMoreFailureBinding failureLayout
            , NewsLoadMoreSuccessBinding successLayout
            , LinearLayout contentLayout
            , ShimmerFrameLayout shimmerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.failureLayout = failureLayout;
        this.successLayout = successLayout;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
