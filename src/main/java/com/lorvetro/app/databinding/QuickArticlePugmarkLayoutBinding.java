/*
 * Typed access to the quick article wrapper layout, whose one exposed child is the included
 * tooltip, held as a QuickArticlePugmarkBinding. Inflating from
 * R.layout.quick_article_pugmark_layout or binding an existing tree both go through
 * ViewDataBinding. The short overloads pass DataBindingUtil's default component.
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
 * Data-binding base for the quick article pugmark layout layout.
 */
public abstract class QuickArticlePugmarkLayoutBinding extends ViewDataBinding {
  /**
   * This nested binding is created along with the wrapper; the subclass forwards invalidation and
   * rebinding to it.
   */
  @NonNull
  public final QuickArticlePugmarkBinding tooltip;

  protected QuickArticlePugmarkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickArticlePugmarkBinding tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltip = tooltip;
  }

  @NonNull
  public static QuickArticlePugmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickArticlePugmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds both this binding and the included tooltip's
    // binding in one call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.quick_article_pugmark_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QuickArticlePugmarkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickArticlePugmarkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuickArticlePugmarkLayoutBinding) bind(component, view, R.layout.quick_article_pugmark_layout);
  }
}
