/*
 * Declares the twelve view references of the location selection layout and the bound
 * OnboardingCardViewModel. All of them are assigned once in the constructor from views that a
 * subclass has already located and cast. No binding logic lives here; the subclass drives
 * listeners and visibility through these fields.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class OnboardingLocationSelectBinding extends ViewDataBinding {

    public final TextView actionLink;
    public final TextView footerText;
    public final TextView headerText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    public final ProgressBar loadingIndicator;
    public final android.widget.Button primaryButton;
    public final RelativeLayout rootLayout;
    public final RecyclerView regionList;
    public final android.widget.Button secondaryButton;
    public final TextView titleText;
    /**
     * Its locationScreenVisible field decides which of panelLayout and otherPanel the implementation
     * shows. Clicks on the two buttons and actionLink are forwarded to it.
     */
    protected OnboardingCardViewModel viewModel;

    /**
     * Arguments are taken in this declaration order, which differs from the field order, so a
     * subclass must pass each cast view in the matching position. Two views of the same type
     * swapped in position would be stored under each other's names without error.
     */
    protected OnboardingLocationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , Button primaryButton
            , TextView titleText
            , LinearLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView listView
            , Button secondaryButton
            , TextView headerText
            , ImageView iconImage
            , ProgressBar loadingIndicator
            , RecyclerView regionList
            , TextView actionLink
            , TextView footerText
    ) {
        // _localFieldCount tells the library how many observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.secondaryButton = secondaryButton;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.loadingIndicator = loadingIndicator;
        this.regionList = regionList;
        this.actionLink = actionLink;
        this.footerText = footerText;
    }
}
