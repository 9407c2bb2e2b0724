/*
 * Holds typed references to the twelve views of an ad layout, plus a slot for an AdViewModel. It
 * is the abstract parent that a concrete binding fills in through its constructor. The view fields
 * are final, so each reference is fixed once the binding is built, while the protected model field
 * is left for subclasses to set.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAdBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adContainer;

    public final com.lorvetro.app.ui.customView.bannerCta.BannerCTAView ctaView;

    public final android.view.View dividerView;

    public final android.widget.RelativeLayout headerLayout;

    public final com.lorvetro.app.ui.customView.MaxLinesTextView titleText;

    public final android.widget.LinearLayout bodyContainer;

    public final com.lorvetro.app.ui.customView.MaxLinesTextView descriptionText;

    public final android.widget.TextView ctaLabel;

    public final android.widget.FrameLayout mediaContainer;

    public final com.lorvetro.app.ui.customView.CustomImageView imageView;

    public final android.widget.ImageView iconView;

    public final androidx.viewpager2.widget.ViewPager2 pagerView;

    /**
     * Null until a subclass stores a model; it is not among the constructor arguments.
     */
    protected com.lorvetro.app.ui.customView.AdViewModel viewModel;

    /**
     * _localFieldCount goes to the parent as the number of observed slots. The twelve views arrive
     * in field declaration order and are stored as passed, so a subclass must supply them in this
     * order.
     */
    protected ViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               android.widget.FrameLayout adContainer
            , com.lorvetro.app.ui.customView.bannerCta.BannerCTAView ctaView
            , android.view.View dividerView
            , android.widget.RelativeLayout headerLayout
            , com.lorvetro.app.ui.customView.MaxLinesTextView titleText
            , android.widget.LinearLayout bodyContainer
            , com.lorvetro.app.ui.customView.MaxLinesTextView descriptionText
            , android.widget.TextView ctaLabel
            , android.widget.FrameLayout mediaContainer
            , com.lorvetro.app.ui.customView.CustomImageView imageView
            , android.widget.ImageView iconView
            , androidx.viewpager2.widget.ViewPager2 pagerView
     ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.adContainer = adContainer;
            this.ctaView = ctaView;
            this.dividerView = dividerView;
            this.headerLayout = headerLayout;
            this.titleText = titleText;
            this.bodyContainer = bodyContainer;
            this.descriptionText = descriptionText;
            this.ctaLabel = ctaLabel;
            this.mediaContainer = mediaContainer;
            this.imageView = imageView;
            this.iconView = iconView;
            this.pagerView = pagerView;
    }
}
