/*
 * Declares the typed view references and the view-model slot for the onboarding relevancy card,
 * leaving the binding logic to a subclass. A subclass passes the root, its observable field count
 * and every view by position to the protected constructor. The constructor stores each view in a
 * final field, and callers read these fields directly. The views come in two groups in the
 * parameter list: eleven first, then eight more.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

/**
 * Abstract, so instances come from a subclass that fills the view-model slot and defines how views
 * are updated.
 */
public abstract class CardviewOnboardingRelevancyBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView descriptionView;
    // variables
    protected OnboardingCardViewModel viewModel;

  /**
   * This and the seven fields after it form the second parameter group; unlike most of the first
   * group, they carry no nullness annotation.
   */
  public final android.widget.TextView cardSubtext;

  public final com.google.android.material.button.MaterialButton buttonSaveRelevancy;

  public final com.google.android.material.button.MaterialButton buttonLoginSaveRelevancy;

  public final androidx.recyclerview.widget.RecyclerView rvRelevancyList;

  public final androidx.constraintlayout.widget.ConstraintLayout containerSaveRelevancy;

  public final android.widget.TextView validationMsg;

  public final android.widget.TextView cardTitle;

  public final androidx.constraintlayout.widget.ConstraintLayout toolbarContainer;

    /**
     * The parameter order is the contract with the subclass, which passes views by position.
     * Reordering two parameters of the same type here without changing the subclass call would
     * assign the views to the wrong fields without any error.
     */
    protected CardviewOnboardingRelevancyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , TextView titleView
        , TextView subtitleView
        , CollapsingToolbarLayout collapsingToolbar
        , ConstraintLayout contentLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
        , ConstraintLayout containerLayout
        , TextView descriptionView
    , android.widget.TextView cardSubtext, com.google.android.material.button.MaterialButton buttonSaveRelevancy, com.google.android.material.button.MaterialButton buttonLoginSaveRelevancy, androidx.recyclerview.widget.RecyclerView rvRelevancyList, androidx.constraintlayout.widget.ConstraintLayout containerSaveRelevancy, android.widget.TextView validationMsg, android.widget.TextView cardTitle, androidx.constraintlayout.widget.ConstraintLayout toolbarContainer) {
        // The base class is set up first: it keeps the component and root and sizes its listener
        // slots from _localFieldCount, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes to the field of the same name; the order of these assignments has no
    // effect.
    this.cardTitle = cardTitle;
    this.toolbarContainer = toolbarContainer;
    this.cardSubtext = cardSubtext;
    this.buttonSaveRelevancy = buttonSaveRelevancy;
    this.buttonLoginSaveRelevancy = buttonLoginSaveRelevancy;
    this.rvRelevancyList = rvRelevancyList;
    this.containerSaveRelevancy = containerSaveRelevancy;
    this.validationMsg = validationMsg;
        this.appBarLayout = appBarLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.descriptionView = descriptionView;
    }
}
