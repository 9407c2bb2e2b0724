/*
 * Abstract data-binding base that holds a PreferenceManager for its subclass to read when binding.
 * Subclasses assign it through the abstract setPreferenceManager, which they implement to record
 * the manager and schedule a rebind.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.common.PreferenceManager;

public abstract class ItemNewsShimmerBinding extends ViewDataBinding {
  protected PreferenceManager mPreferenceManager;

  protected ItemNewsShimmerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPreferenceManager(@Nullable PreferenceManager preferenceManager);
}
