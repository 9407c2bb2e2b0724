/*
 * Exposes the views of one inflated layout as public final fields, each assigned once by the
 * constructor from views that CardOnboardingTopicSelectBindingImpl has already located. It also
 * holds the model that subclass binds, and forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class CardOnboardingTopicSelectBinding extends ViewDataBinding {
  public final Button selectButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppRecyclerView topicList;

  public final TextView skipText;

  public final TextView continueText;

  /**
   * Null until the subclass's setModel runs; while it is null, clicks on skipText do nothing.
   */
  protected OnboardingCardViewModel mModel;

  protected CardOnboardingTopicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button selectButton, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      AppRecyclerView topicList, TextView skipText, TextView continueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topicList = topicList;
    this.skipText = skipText;
    this.continueText = continueText;
  }
}
