/*
 * View binding that exposes a CardView root through getRoot and no other views.
 */
package com.lorvetro.app.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class StreakShareEnBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
