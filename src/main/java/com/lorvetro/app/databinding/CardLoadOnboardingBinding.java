/*
 * Declares the views and the view-model slot for an onboarding card that can be loading, loaded or
 * offline. A concrete subclass locates the views, passes them to the constructor, and then drives
 * their visibility and clicks from the view model. Every view field is final and is assigned
 * exactly once, in the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel;

public abstract class CardLoadOnboardingBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ShimmerFrameLayout shimmerLayout;

  public final FrameLayout loadingContainer;

  public final RelativeLayout relativeLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Holds the current view model. The subclass reads this field when it rebinds and when a button
   * is clicked, so a null value means visibility falls back to the no-state case and clicks do
   * nothing.
   */
  protected LoadOnboardingCardViewModel mViewModel;

  /**
   * Only stores the views that the subclass pulled out of its bindings array. _localFieldCount
   * tells the base binding how many observable slots the subclass will register.
   */
  protected CardLoadOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, ShimmerFrameLayout shimmerLayout,
      FrameLayout loadingContainer, RelativeLayout relativeLayout, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.shimmerLayout = shimmerLayout;
    this.loadingContainer = loadingContainer;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
