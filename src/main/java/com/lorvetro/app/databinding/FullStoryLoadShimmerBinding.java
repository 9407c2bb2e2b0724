/*
 * Declares a binding that takes a FullStoryViewModel as its only variable, stored in a protected
 * field for the subclass to read during binding.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.FullStoryViewModel;

public abstract class FullStoryLoadShimmerBinding extends ViewDataBinding {
  protected FullStoryViewModel viewModel;

  protected FullStoryLoadShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation registers the model, marks it dirty and schedules a rebind; the abstract
   * form lets callers set it without knowing the subclass.
   */
  public abstract void setViewModel(FullStoryViewModel viewModel);
}
