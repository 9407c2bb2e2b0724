/*
 * Abstract data-binding base that holds a NewsLoadCardViewModel for its subclass to read when
 * binding. Subclasses assign it through the abstract setViewModel, which they implement to observe
 * the model and schedule a rebind.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public abstract class ItemNewsLoadShimmerBinding extends ViewDataBinding {
  protected NewsLoadCardViewModel mViewModel;

  protected ItemNewsLoadShimmerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NewsLoadCardViewModel viewModel);
}
