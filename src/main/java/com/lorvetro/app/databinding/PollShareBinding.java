/*
 * Implements ViewBinding by returning the LinearLayout held in rootView as the layout's root.
 */
package com.lorvetro.app.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PollShareBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
