/*
 * View binding whose root is itself a SwitchCompat, returned by getRoot; no child views are
 * exposed.
 */
package com.lorvetro.app.databinding;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchYtAutoplayBinding implements ViewBinding {
  private SwitchCompat rootView;

  @Override
  public SwitchCompat getRoot() {
    return rootView;
  }
}
