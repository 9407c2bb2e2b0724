/*
 * Base binding for the feed streak view layout. It exposes no child views, only the root held by
 * ViewDataBinding. Its static factories inflate the layout or bind an existing view from it, using
 * DataBindingUtil's default component when none is given.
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
 * Data-binding base for the feed streak view layout.
 */
public abstract class FeedStreakViewBinding extends ViewDataBinding {
  /**
   * Only the root and the field count are passed up, since the layout names no child views.
   */
  protected FeedStreakViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedStreakViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedStreakViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.feed_streak_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedStreakViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedStreakViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedStreakViewBinding) bind(component, view, R.layout.feed_streak_view);
  }
}
