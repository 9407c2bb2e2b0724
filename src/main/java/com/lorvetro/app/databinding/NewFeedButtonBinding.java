/*
 * Exposes the two views of a feed button layout, a LinearLayout container and its TextView label,
 * as public final fields that a subclass fills after mapping the view tree.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NewFeedButtonBinding extends ViewDataBinding {
  public final LinearLayout buttonLayout;

  public final TextView buttonText;

  /**
   * _localFieldCount tells the superclass how many observable objects the subclass will track.
   */
  protected NewFeedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
  }
}
