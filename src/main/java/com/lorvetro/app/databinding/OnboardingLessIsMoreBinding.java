/*
 * Holds typed references to seven views of the less-is-more layout plus the bound
 * OnboardingCardViewModel, for a subclass that maps the views and fills them in through the
 * constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class OnboardingLessIsMoreBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final TextView captionText;
    public final TextView clickableText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    /**
     * Set by the subclass's setViewModel and read by its click handler; it stays null until a
     * model is bound.
     */
    protected OnboardingCardViewModel viewModel;

    /**
     * Parameter order, not field order, decides which view goes where, so the subclass passes its
     * casts in this same sequence.
     */
    protected OnboardingLessIsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , ImageView iconImage
            , Button actionButton
            , TextView titleText
            , TextView clickableText
            , TextView descriptionText
            , TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.clickableText = clickableText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
    }
}
