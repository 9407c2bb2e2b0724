/*
 * Declares typed references to the overlay view, three text views and the AppRecyclerView of the
 * onboarding feedback layout, plus the view-model slot.
 * ActivityOnboardingLanguageFeedbackBindingImpl passes the views in from its bindings array and
 * sets the model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class ActivityOnboardingLanguageFeedbackBinding extends ViewDataBinding {
  public final View overlayView;

  public final TextView headerText;

  public final AppRecyclerView feedbackList;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Written by the subclass's setViewModel, which also registers it as observable slot 0. onClick2
   * reads it at tap time.
   */
  protected OnboardingLanguageFeedbackVM viewModel;

  protected ActivityOnboardingLanguageFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View overlayView, TextView headerText, AppRecyclerView feedbackList,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.headerText = headerText;
    this.feedbackList = feedbackList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
