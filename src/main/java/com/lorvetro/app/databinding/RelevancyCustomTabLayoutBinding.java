/*
 * Declares the data-binding type for layout R.layout.V4 and exposes its title text view and
 * background view as final fields. Its static helpers either inflate that layout or wrap a view
 * that is already inflated. Both routes go through ViewDataBinding, which builds the concrete
 * binding registered for R.layout.V4.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the relevancy custom tab layout layout.
 */
public abstract class RelevancyCustomTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final View tabBackground;

  protected RelevancyCustomTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTitle,
      View tabBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
    this.tabBackground = tabBackground;
  }

  @NonNull
  public static RelevancyCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.V4, root, attachToRoot, component);
  }

  @NonNull
  public static RelevancyCustomTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelevancyCustomTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the registered binding class, and the cast
    // expects that class.
    return (RelevancyCustomTabLayoutBinding) bind(component, view, R.layout.V4);
  }
}
