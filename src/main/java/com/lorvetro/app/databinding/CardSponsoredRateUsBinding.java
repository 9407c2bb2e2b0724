/*
 * Base type for the sponsored rate-us card binding. It holds six card views, from the rate button
 * to the footer text, each assigned once in the constructor. It also holds the mModel that
 * CardSponsoredRateUsBindingImpl assigns in setModel and reads on each tap.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;

public abstract class CardSponsoredRateUsBinding extends ViewDataBinding {
    /**
     * Stays null until setModel runs; the click handler checks for null before calling the model.
     */
    protected SponsoredRateUsCardViewModel mModel;

    protected CardSponsoredRateUsBinding(Object bindingComponent, View root, int localFieldCount
            , Button rateButton
            , RelativeLayout cardLayout
            , TextView titleText
            , TextView subtitleText
            , LinearLayout footerLayout
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rateButton = rateButton;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
    public final Button rateButton;
    public final RelativeLayout cardLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final TextView footerText;
}
