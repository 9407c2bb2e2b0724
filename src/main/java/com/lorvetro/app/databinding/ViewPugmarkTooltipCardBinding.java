/*
 * Implements ViewBinding for a MaterialCardView root, which getRoot returns from the rootView
 * field.
 */
package com.lorvetro.app.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewPugmarkTooltipCardBinding implements ViewBinding {
  private MaterialCardView rootView;

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
