/*
 * Holds the single FullStoryView that forms a layout's root, set once from the subclass
 * constructor and exposed as a public final field.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.FullStoryView;

public abstract class FullStoryBinding extends ViewDataBinding {
  public final FullStoryView fullStoryView;

  protected FullStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullStoryView fullStoryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullStoryView = fullStoryView;
  }
}
