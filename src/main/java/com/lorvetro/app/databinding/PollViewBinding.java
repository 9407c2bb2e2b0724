/*
 * Declares a poll layout's views as public final fields: a question, views named for options one
 * to five (backgrounds, bars, fills, labels, percentages, icons and checks), result, vote count,
 * share, source and footer texts, dividers, guidelines and a loading ProgressBar. A concrete
 * subclass locates the views and passes all 44 to the constructor, which stores each in its field
 * exactly once. The class also keeps the PollViewViewModel being bound.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.ui.customView.PollViewViewModel;

public abstract class PollViewBinding extends ViewDataBinding {

    public final View pollBackground;
    public final View optionOneBackground;
    public final View optionTwoBackground;
    public final View optionOneFill;
    public final View optionTwoFill;
    public final ImageView pollImage;
    public final TextView optionOneText;
    public final TextView optionTwoText;
    public final View divider;
    public final TextView optionOnePercent;
    public final ProgressBar loadingProgress;
    public final TextView optionTwoPercent;
    public final TextView questionText;
    public final View questionDivider;
    /**
     * pollContainer is carbon's FrameLayout, not android.widget.FrameLayout, so code using it gets
     * that library's class.
     */
    public final FrameLayout pollContainer;
    public final Guideline centerGuideline;
    public final TextView resultText;
    public final View resultDivider;
    public final AppCompatImageView optionOneIcon;
    public final AppCompatImageView optionTwoIcon;
    public final TextView voteCountText;
    public final TextView shareText;
    public final TextView footerText;
    public final View footerDivider;
    /**
     * The fully qualified android.view.View, android.widget.TextView and Guideline types from here
     * on are the same classes as the imported ones, so these fields are used like the rest.
     */
    public final android.view.View optionFiveBackground;
    public final android.view.View optionFiveBar;
    public final android.widget.TextView optionFiveLabel;
    public final android.widget.TextView optionFivePercent;
    public final android.view.View optionFourBar;
    public final android.widget.TextView optionFourLabel;
    public final android.widget.TextView optionFourPercent;
    public final android.view.View optionOneBar;
    public final android.view.View optionOneCheck;
    public final android.widget.TextView optionOneLabel;
    public final android.view.View optionThreeBackground;
    public final android.view.View optionThreeBar;
    public final android.widget.TextView optionThreeLabel;
    public final android.widget.TextView optionThreePercent;
    public final android.view.View optionTwoCheck;
    public final android.widget.TextView optionTwoLabel;
    public final android.view.View pollCard;
    public final androidx.constraintlayout.widget.Guideline pollGuideline;
    public final android.view.View pollProgress;
    /**
     * sourceText is declared last but is the 25th constructor parameter, between footerDivider and
     * optionFiveBackground.
     */
    public final TextView sourceText;
    /**
     * Nothing in this class reads or writes viewModel; it is protected so the subclass can keep
     * the PollViewViewModel it binds.
     */
    protected PollViewViewModel viewModel;

    /**
     * Parameters are positional, and long runs share View or TextView types. A subclass that
     * passes views in field declaration order rather than this order can still compile, but it
     * stores views under the wrong names.
     */
    protected PollViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View pollBackground
        , View optionOneBackground
        , View optionTwoBackground
        , View optionOneFill
        , View optionTwoFill
        , ImageView pollImage
        , TextView optionOneText
        , TextView optionTwoText
        , View divider
        , TextView optionOnePercent
        , ProgressBar loadingProgress
        , TextView optionTwoPercent
        , TextView questionText
        , View questionDivider
        , FrameLayout pollContainer
        , Guideline centerGuideline
        , TextView resultText
        , View resultDivider
        , AppCompatImageView optionOneIcon
        , AppCompatImageView optionTwoIcon
        , TextView voteCountText
        , TextView shareText
        , TextView footerText
        , View footerDivider
        , TextView sourceText
        , android.view.View optionFiveBackground
        , android.view.View optionFiveBar
        , android.widget.TextView optionFiveLabel
        , android.widget.TextView optionFivePercent
        , android.view.View optionFourBar
        , android.widget.TextView optionFourLabel
        , android.widget.TextView optionFourPercent
        , android.view.View optionOneBar
        , android.view.View optionOneCheck
        , android.widget.TextView optionOneLabel
        , android.view.View optionThreeBackground
        , android.view.View optionThreeBar
        , android.widget.TextView optionThreeLabel
        , android.widget.TextView optionThreePercent
        , android.view.View optionTwoCheck
        , android.widget.TextView optionTwoLabel
        , android.view.View pollCard
        , androidx.constraintlayout.widget.Guideline pollGuideline
        , android.view.View pollProgress
    ) {
        // super must run before any field is set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
    // Assignment order differs from both the declaration order and the parameter order but does
    // not matter, since each final field is assigned once from its same-named parameter.
    this.optionFiveBackground = optionFiveBackground;
    this.optionFiveBar = optionFiveBar;
    this.optionFiveLabel = optionFiveLabel;
    this.optionFivePercent = optionFivePercent;
    this.optionFourBar = optionFourBar;
    this.optionFourLabel = optionFourLabel;
    this.optionFourPercent = optionFourPercent;
    this.optionOneBar = optionOneBar;
    this.optionOneCheck = optionOneCheck;
    this.optionOneLabel = optionOneLabel;
    this.optionThreeBackground = optionThreeBackground;
    this.optionThreeBar = optionThreeBar;
    this.optionThreeLabel = optionThreeLabel;
    this.optionThreePercent = optionThreePercent;
    this.optionTwoCheck = optionTwoCheck;
    this.optionTwoLabel = optionTwoLabel;
    this.pollCard = pollCard;
    this.pollGuideline = pollGuideline;
    this.pollProgress = pollProgress;
        // The first 24 parameters and sourceText are stored here; the block above stored the other
        // 19.
        this.pollBackground = pollBackground;
        this.optionOneBackground = optionOneBackground;
        this.optionTwoBackground = optionTwoBackground;
        this.optionOneFill = optionOneFill;
        this.optionTwoFill = optionTwoFill;
        this.pollImage = pollImage;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.divider = divider;
        this.optionOnePercent = optionOnePercent;
        this.loadingProgress = loadingProgress;
        this.optionTwoPercent = optionTwoPercent;
        this.questionText = questionText;
        this.questionDivider = questionDivider;
        this.pollContainer = pollContainer;
        this.centerGuideline = centerGuideline;
        this.resultText = resultText;
        this.resultDivider = resultDivider;
        this.optionOneIcon = optionOneIcon;
        this.optionTwoIcon = optionTwoIcon;
        this.voteCountText = voteCountText;
        this.shareText = shareText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.sourceText = sourceText;
    }
}
