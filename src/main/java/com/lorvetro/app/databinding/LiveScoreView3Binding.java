/*
 * Holds typed references to every view of a live-score card layout, plus the LiveScoreViewModel
 * slot, for LiveScoreView3BindingImpl to fill and drive. The constructor only stores its
 * arguments. It takes the views in a fixed positional order that the subclass must match slot by
 * slot. setViewModel is left abstract so the subclass can register the model for change tracking.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

public abstract class LiveScoreView3Binding extends ViewDataBinding {
    /**
     * Set by LiveScoreView3BindingImpl.setViewModel and read at click time by its onClick2; it is
     * null until a model is set.
     */
    protected LiveScoreViewModel mViewModel;
    /**
     * In LiveScoreView3BindingImpl, frameLayoutTop and linearLayoutTop come from slots 16 and 7.
     * The middle group comes from slots 14, 3 and 10, and the bottom and footer views from slots
     * 8, 22 and 20.
     */
    public final FrameLayout frameLayoutTop;
    public final LinearLayout linearLayoutTop;
    /**
     * Filled from slot 0, the layout root. LiveScoreView3BindingImpl attaches to it the listener
     * that calls onCardClicked.
     */
    public final ConstraintLayout constraintLayoutRoot;
    public final LinearLayout linearLayoutMiddle;
    public final ConstraintLayout constraintLayoutMiddle;
    public final FrameLayout frameLayoutMiddle;
    public final ConstraintLayout constraintLayoutBottom;
    public final FrameLayout frameLayoutBottom;
    public final ConstraintLayout constraintLayoutFooter;
    /**
     * guidelineStart comes from slot 9 and guidelineEnd from slot 21 in LiveScoreView3BindingImpl.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    /**
     * imageViewOne through imageViewSix come from slots 2, 5, 12, 13, 24 and 25 in
     * LiveScoreView3BindingImpl.
     */
    public final ImageView imageViewOne;
    public final ImageView imageViewTwo;
    public final ImageView imageViewThree;
    public final ImageView imageViewFour;
    public final ImageView imageViewFive;
    public final ImageView imageViewSix;
    /**
     * Filled from slot 17.
     */
    public final CircularProgressIndicator progressIndicator;
    /**
     * textViewOne through textViewSeven come from slots 18, 26, 6, 4, 11, 15 and 23 in
     * LiveScoreView3BindingImpl.
     */
    public final TextView textViewOne;
    public final TextView textViewTwo;
    public final TextView textViewThree;
    public final TextView textViewFour;
    public final TextView textViewFive;
    public final TextView textViewSix;
    public final TextView textViewSeven;
    /**
     * comment through team2Score are filled in this order from slots 27 to 40 by
     * LiveScoreView3BindingImpl.
     */
    public final android.widget.TextView comment;
    public final android.view.View contentLayout;
    public final android.widget.TextView footerText;
    public final android.widget.TextView headerText;
    public final android.widget.ProgressBar progressBar;
    public final android.view.View sponsorLayout;
    public final android.widget.ImageView sponsoredLogo;
    public final android.widget.TextView sponsoredText;
    public final android.widget.ImageView team1Logo;
    public final android.widget.TextView team1Name;
    public final android.widget.TextView team1Score;
    public final android.widget.ImageView team2Logo;
    public final android.widget.TextView team2Name;
    public final android.widget.TextView team2Score;
    /**
     * Declared after the team fields but passed to the constructor right after textViewSeven.
     * LiveScoreView3BindingImpl fills it from slot 19, so field order and parameter order are
     * independent here.
     */
    public final TextView textViewEight;

    /**
     * Parameters are matched by position, not by name. Many share a type, so swapping two TextView
     * or ImageView arguments still compiles but puts the wrong view in each field.
     */
    protected LiveScoreView3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayoutTop
        , LinearLayout linearLayoutTop
        , ConstraintLayout constraintLayoutRoot
        , LinearLayout linearLayoutMiddle
        , ConstraintLayout constraintLayoutMiddle
        , FrameLayout frameLayoutMiddle
        , ConstraintLayout constraintLayoutBottom
        , FrameLayout frameLayoutBottom
        , ConstraintLayout constraintLayoutFooter
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , ImageView imageViewOne
        , ImageView imageViewTwo
        , ImageView imageViewThree
        , ImageView imageViewFour
        , ImageView imageViewFive
        , ImageView imageViewSix
        , CircularProgressIndicator progressIndicator
        , TextView textViewOne
        , TextView textViewTwo
        , TextView textViewThree
        , TextView textViewFour
        , TextView textViewFive
        , TextView textViewSix
        , TextView textViewSeven
        , TextView textViewEight
        , android.widget.TextView comment
        , android.view.View contentLayout
        , android.widget.TextView footerText
        , android.widget.TextView headerText
        , android.widget.ProgressBar progressBar
        , android.view.View sponsorLayout
        , android.widget.ImageView sponsoredLogo
        , android.widget.TextView sponsoredText
        , android.widget.ImageView team1Logo
        , android.widget.TextView team1Name
        , android.widget.TextView team1Score
        , android.widget.ImageView team2Logo
        , android.widget.TextView team2Name
        , android.widget.TextView team2Score
    ) {
        // The third argument is the number of observable local fields the subclass registers;
        // LiveScoreView3BindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.sponsorLayout = sponsorLayout;
    this.sponsoredLogo = sponsoredLogo;
    this.sponsoredText = sponsoredText;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team1Score = team1Score;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.team2Score = team2Score;
        this.frameLayoutTop = frameLayoutTop;
        this.linearLayoutTop = linearLayoutTop;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.linearLayoutMiddle = linearLayoutMiddle;
        this.constraintLayoutMiddle = constraintLayoutMiddle;
        this.frameLayoutMiddle = frameLayoutMiddle;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.frameLayoutBottom = frameLayoutBottom;
        this.constraintLayoutFooter = constraintLayoutFooter;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.imageViewFive = imageViewFive;
        this.imageViewSix = imageViewSix;
        this.progressIndicator = progressIndicator;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
    }

    /**
     * Implemented by LiveScoreView3BindingImpl, which also registers the model for change tracking
     * and schedules a rebind.
     */
    public abstract void setViewModel(LiveScoreViewModel ViewModel);
}
