/*
 * Implements ViewBinding, and getRoot returns the rootView field as a FrameLayout.
 */
package com.lorvetro.app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LiveCardViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
