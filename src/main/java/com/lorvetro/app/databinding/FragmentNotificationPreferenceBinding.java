/*
 * Abstract base for a notification-preference layout. It stores twelve views handed in by its
 * subclass, plus a view-model field that the subclass's setVm fills. The constructor does no
 * lookups; it only keeps the views it is given.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;

public abstract class FragmentNotificationPreferenceBinding extends ViewDataBinding {
    // variables
    protected NotificationPrefFragmentVM viewModel;

    // views
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView arrowView;
    public final LinearLayout optionsLayout;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleView;
    /**
     * A SwitchButton from the kyleduo switch-button library, not a platform Switch.
     */
    public final SwitchButton switchView;
    public final ConstraintLayout contentLayout;
    /**
     * Despite its name this is not the layout's root view. The subclass holds the root separately
     * as a ScrollView.
     */
    public final ConstraintLayout rootLayout;
    public final TextView footerTextView;
    public final TextView actionTextView;
    public final ProgressBar progressBar;


    /**
     * Parameters must come in the same order as the subclass's casts. Several share a type, so
     * swapping two TextViews such as titleView and subtitleView would compile but bind the wrong
     * views.
     */
    protected FragmentNotificationPreferenceBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView titleView
            , ImageView arrowView
            , LinearLayout optionsLayout
            , ConstraintLayout headerLayout
            , TextView subtitleView
            , SwitchButton switchView
            , ConstraintLayout contentLayout
            , ConstraintLayout rootLayout
            , TextView footerTextView
            , TextView actionTextView
            , ProgressBar progressBar
    ) {
        // localFieldCount is the number of observed slots. The subclass passes 1 for its view
        // model.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.optionsLayout = optionsLayout;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.switchView = switchView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.footerTextView = footerTextView;
        this.actionTextView = actionTextView;
        this.progressBar = progressBar;
    }
}
