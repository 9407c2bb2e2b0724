/*
 * Gives typed access to an inflated item layout that holds a single ImageView. The static inflate
 * overloads delegate to the data binding library for layout Z2, and the library returns the
 * concrete subclass that sets imageView. Apart from the inherited root, that field is the only way
 * into the layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public abstract class ItemDeckListCardImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemDeckListCardImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemDeckListCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result is the same as calling the four-argument
    // form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeckListCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates Z2 under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Z2, root, attachToRoot, component);
  }
}
