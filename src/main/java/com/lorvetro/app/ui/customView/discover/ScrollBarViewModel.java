/*
 * View model for ScrollBar. It adds nothing to BaseFrameLayoutVM except typing its navigator as
 * ScrollbarNavigator.
 */
package com.lorvetro.app.ui.customView.discover;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class ScrollBarViewModel extends BaseFrameLayoutVM<ScrollbarNavigator> {

  public ScrollBarViewModel(ScrollbarNavigator navigator, Context context) {
    super(navigator, context);
  }

}
