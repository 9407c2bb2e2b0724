/*
 * Declares the binding for layout R.layout.X4, whose only exposed child is a nested
 * RelevancyPugmarkBinding named tooltip. Its static inflate and bind entry points go through
 * ViewDataBinding to the concrete class registered for that layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the relevancy pugmark layout layout.
 */
public abstract class RelevancyPugmarkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelevancyPugmarkBinding tooltip;

  protected RelevancyPugmarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelevancyPugmarkBinding tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    // This binding owns the nested one, and the concrete subclass forwards invalidation, pending
    // checks and execution to it.
    this.tooltip = tooltip;
  }

  @NonNull
  public static RelevancyPugmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyPugmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms end here with R.layout.X4 fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.X4, root, attachToRoot, component);
  }

  @NonNull
  public static RelevancyPugmarkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyPugmarkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which registered binding class wraps the view.
    return (RelevancyPugmarkLayoutBinding) bind(component, view, R.layout.X4);
  }
}
