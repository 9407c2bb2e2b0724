/*
 * Declares final fields for an onboarding card's two buttons, tab strip and pager, set once by the
 * constructor from views that a subclass finds in the inflated tree.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class CardViewOnboardingUsp2Binding extends ViewDataBinding {

    public final MaterialButton button;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

  /**
   * Passed last to the constructor but assigned first; it is a separate button from the one held
   * in button.
   */
  public final com.google.android.material.button.MaterialButton continueReadingButton;

    protected CardViewOnboardingUsp2Binding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final MaterialButton buttonArg, final TabLayout tabLayoutArg,
        final ViewPager2 viewPagerArg
    , com.google.android.material.button.MaterialButton continueReadingButton) {
        super(_bindingComponent, _root, _localFieldCount);
    this.continueReadingButton = continueReadingButton;
        this.button = buttonArg;
        this.tabLayout = tabLayoutArg;
        this.viewPager = viewPagerArg;
    }
}
