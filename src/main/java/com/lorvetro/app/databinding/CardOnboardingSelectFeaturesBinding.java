/*
 * Declares the views of an onboarding feature-selection card, along with the
 * OnboardingCardViewModel that a concrete subclass binds to them. The views include a features
 * RecyclerView, several text views, a submit button and a skip text view.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class CardOnboardingSelectFeaturesBinding extends ViewDataBinding {

    public final Button submitButton;
    public final ConstraintLayout featuresLayout;
    public final RecyclerView featuresList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView actionText;
    public final TextView footerText;
    @Nullable
    protected OnboardingCardViewModel viewModel;

  public final android.widget.TextView tvSkip;

    /**
     * Only stores the located views. tvSkip is the last parameter, and the order of these
     * assignments has no effect because nothing reads the fields during construction.
     */
    protected CardOnboardingSelectFeaturesBinding(Object object, View view, int localFieldCount, Button submitButton, ConstraintLayout featuresLayout, RecyclerView featuresList, TextView titleText, TextView subtitleText, TextView hintText, TextView actionText, TextView footerText, android.widget.TextView tvSkip) {
        super(object, view, localFieldCount);
    this.tvSkip = tvSkip;
        this.submitButton = submitButton;
        this.featuresLayout = featuresLayout;
        this.featuresList = featuresList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
