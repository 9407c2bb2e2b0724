/*
 * Exposes a ConstraintLayout as the root view through the ViewBinding interface and holds no other
 * views.
 */
package com.lorvetro.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewFeedPullRefreshHeadBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
