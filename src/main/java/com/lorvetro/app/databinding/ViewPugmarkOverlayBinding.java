/*
 * Implements ViewBinding by returning the FrameLayout held in rootView from getRoot.
 */
package com.lorvetro.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPugmarkOverlayBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
