/*
 * Declares the typed holder for the first relevancy sheet layout: eleven views, among them several
 * linear layouts, a WrapContentViewPager and an action button, plus the bound
 * RelevancyBottomSheetVM. The class is abstract and has no view model getter, so a subclass
 * handles variables. The views stay fixed once constructed.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.WrapContentViewPager;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM;

public abstract class DialogRelevancyBinding extends ViewDataBinding {
  /**
   * Set by the subclass setter, and null until a view model is given.
   */
  @Nullable
  protected RelevancyBottomSheetVM mViewModel;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final WrapContentViewPager viewPager;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The subclass fills each parameter from a fixed slot of its mapped bindings array, so this
   * order must stay in step with those casts. Reordering same-typed parameters would compile but
   * wire the wrong views.
   */
  protected DialogRelevancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, TextView firstText, LinearLayout secondLayout,
      TextView secondText, TextView thirdText, FrameLayout frameContainer, LinearLayout thirdLayout,
      LinearLayout fourthLayout, WrapContentViewPager viewPager, Button actionButton,
      LinearLayout bottomLayout) {
    // _localFieldCount tells the base class how many observable slots updateRegistration may use.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.frameContainer = frameContainer;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.viewPager = viewPager;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
  }
}
