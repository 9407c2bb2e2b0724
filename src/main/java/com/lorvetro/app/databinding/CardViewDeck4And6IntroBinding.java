/*
 * Holds typed references to the ten views of the deck intro card. Each reference is passed once to
 * the constructor by CardViewDeck4And6IntroBindingImpl and stored in a public final field, and the
 * class declares no binding variables.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

public abstract class CardViewDeck4And6IntroBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    /**
     * Per the import, this is the carbon.widget ConstraintLayout, not the androidx class, and it
     * comes from slot 0, the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as a plain View, so only View methods are reachable through this field.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final android.widget.ImageView imgIntro;

    @NonNull
    public final android.widget.ImageView imgIntroBg;

    @NonNull
    public final android.widget.TextView btnAccept;

    @NonNull
    public final android.widget.TextView txtBtnDecline;

    /**
     * The subclass supplies arguments in this exact order. For example, overlayView comes from
     * slot 5 and the last four from slots 6 to 9.
     */
    protected CardViewDeck4And6IntroBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView iconImage, ImageView badgeImage, ConstraintLayout rootLayout, TextView titleText, View overlayView, android.widget.ImageView imgIntro, android.widget.ImageView imgIntroBg, android.widget.TextView btnAccept, android.widget.TextView txtBtnDecline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.imgIntro = imgIntro;
        this.imgIntroBg = imgIntroBg;
        this.btnAccept = btnAccept;
        this.txtBtnDecline = txtBtnDecline;
    }

}
