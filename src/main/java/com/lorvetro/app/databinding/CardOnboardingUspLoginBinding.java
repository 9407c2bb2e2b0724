/*
 * Stores nine views of one inflated layout as public final fields: three buttons, a frame, a tab
 * strip, a layout, two texts and a ViewPager2. The constructor assigns each view once from views
 * that CardOnboardingUspLoginBindingImpl has located, and forwards the binding component, root and
 * observed-field count to ViewDataBinding. There is no model field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class CardOnboardingUspLoginBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final FrameLayout pagerContainer;

  public final TabLayout tabLayout;

  /**
   * This is not the slot 0 view: the subclass fills it from slot 4 and keeps slot 0 in its own
   * private field.
   */
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ViewPager2 viewPager;

  protected CardOnboardingUspLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, FrameLayout pagerContainer, TabLayout tabLayout,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.pagerContainer = pagerContainer;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }
}
