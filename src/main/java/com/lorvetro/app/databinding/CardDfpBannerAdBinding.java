/*
 * Base binding for a banner ad card. It holds the DFPBannerAdCardViewModel and three views: a
 * content FrameLayout, a CustomErrorView and a carbon.widget.FrameLayout placeholder.
 * CardDfpBannerAdBindingImpl passes these in from its bindings array and drives the visibility of
 * the first two.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;

public abstract class CardDfpBannerAdBinding extends ViewDataBinding {

    protected DFPBannerAdCardViewModel mViewModel;
    public final FrameLayout contentLayout;
    public final CustomErrorView errorView;
    public final carbon.widget.FrameLayout placeholderLayout;

    protected CardDfpBannerAdBinding(Object bindingComponent, View view, int viewCount
            , FrameLayout contentLayout
            , CustomErrorView errorView
            , carbon.widget.FrameLayout placeholderLayout
    ) {
        super(bindingComponent, view, viewCount);
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.placeholderLayout = placeholderLayout;
    }
}
