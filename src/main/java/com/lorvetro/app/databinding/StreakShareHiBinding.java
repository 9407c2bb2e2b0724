/*
 * View binding that exposes a ConstraintLayout root through getRoot, with no other view fields.
 */
package com.lorvetro.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StreakShareHiBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
