/*
 * Abstract binding for a poll card. It exposes twenty-one view references plus a nested
 * PollsShimmerBinding as public final fields, and holds a PollLayoutVM in a protected field that
 * the generated subclass writes. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then copies each argument into its field, so the references are
 * fixed for the binding's life. LayoutPollviewBindingImpl builds the arguments from its mapped
 * slots, sets mViewModel and reacts to clicks.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutPollviewBinding extends ViewDataBinding {

    public final android.widget.TextView pollTitle;

    public final android.widget.TextView pollSubtitle;

    public final androidx.constraintlayout.widget.ConstraintLayout pollRoot;

    public final android.widget.TextView pollDivider;

    public final android.widget.TextView pollOptionOne;

    public final android.widget.TextView pollOptionTwo;

    public final android.widget.ProgressBar pollProgress;

    public final android.widget.TextView pollVotes;

    public final android.widget.TextView pollStatus;

    public final android.view.View pollSeparator;

    public final carbon.widget.FrameLayout pollFrame;

    public final androidx.viewpager.widget.ViewPager pollPager;

    public final com.lorvetro.app.ui.customView.discover.ScrollBar pollScrollBar;

    public final androidx.constraintlayout.widget.Guideline pollGuideline;

    public final android.widget.TextView pollFooter;

    public final android.widget.TextView pollHint;

    public final android.widget.LinearLayout pollOptions;

    public final android.widget.TextView pollAction;

    /**
     * Child binding for the included shimmer layout. The impl passes null here when its mapped
     * slot holds no view, so this field can be null.
     */
    public final com.lorvetro.app.databinding.PollsShimmerBinding pollShimmer;

    public final com.lorvetro.app.ui.customView.ShimmerFrameLayout pollShimmerFrame;
    public final android.view.View pollLoadingView;
    public final android.widget.TextView pollResultLabel;

    /**
     * Protected and not final: the impl's setViewModel writes it and click handlers read it, and
     * it stays null until a view model is set.
     */
    protected com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM mViewModel;

    /**
     * Arguments arrive in a fixed order that the impl mirrors. Many share the TextView type, so a
     * swapped pair would still compile but bind the wrong views.
     */
    protected LayoutPollviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView pollTitle
        , android.widget.TextView pollSubtitle
        , androidx.constraintlayout.widget.ConstraintLayout pollRoot
        , android.widget.TextView pollDivider
        , android.widget.TextView pollOptionOne
        , android.widget.TextView pollOptionTwo
        , android.widget.ProgressBar pollProgress
        , android.widget.TextView pollVotes
        , android.widget.TextView pollStatus
        , android.view.View pollSeparator
        , carbon.widget.FrameLayout pollFrame
        , androidx.viewpager.widget.ViewPager pollPager
        , com.lorvetro.app.ui.customView.discover.ScrollBar pollScrollBar
        , androidx.constraintlayout.widget.Guideline pollGuideline
        , android.widget.TextView pollFooter
        , android.widget.TextView pollHint
        , android.widget.LinearLayout pollOptions
        , android.widget.TextView pollAction
        , com.lorvetro.app.databinding.PollsShimmerBinding pollShimmer
        , com.lorvetro.app.ui.customView.ShimmerFrameLayout pollShimmerFrame
        , android.view.View pollLoadingView
        , android.widget.TextView pollResultLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    // The last two parameters are copied first. This has no effect on the result, since each
    // assignment writes a distinct final field.
    this.pollLoadingView = pollLoadingView;
    this.pollResultLabel = pollResultLabel;
        this.pollTitle = pollTitle;
        this.pollSubtitle = pollSubtitle;
        this.pollRoot = pollRoot;
        this.pollDivider = pollDivider;
        this.pollOptionOne = pollOptionOne;
        this.pollOptionTwo = pollOptionTwo;
        this.pollProgress = pollProgress;
        this.pollVotes = pollVotes;
        this.pollStatus = pollStatus;
        this.pollSeparator = pollSeparator;
        this.pollFrame = pollFrame;
        this.pollPager = pollPager;
        this.pollScrollBar = pollScrollBar;
        this.pollGuideline = pollGuideline;
        this.pollFooter = pollFooter;
        this.pollHint = pollHint;
        this.pollOptions = pollOptions;
        this.pollAction = pollAction;
        this.pollShimmer = pollShimmer;
        this.pollShimmerFrame = pollShimmerFrame;
    }

}
