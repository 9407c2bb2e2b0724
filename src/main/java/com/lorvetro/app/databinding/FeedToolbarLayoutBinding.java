/*
 * Base binding for the feed toolbar layout, exposing the toolbarRoot FrameLayout and the
 * headerTopicsList RecyclerView. Its static factories inflate layout b2 or bind a view already
 * inflated from it. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;

/**
 * Data-binding base for the feed toolbar layout layout.
 */
public abstract class FeedToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout toolbarRoot;

  @NonNull
  public final RecyclerView headerTopicsList;

  /**
   * The subclass passes toolbarRoot from slot 1 and headerTopicsList from slot 2 of its bindings
   * array.
   */
  protected FeedToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout toolbarRoot,
      RecyclerView headerTopicsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarRoot = toolbarRoot;
    this.headerTopicsList = headerTopicsList;
  }

  @NonNull
  public static FeedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout b2. bind below uses the same id, so both routes yield this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.b2, root, attachToRoot, component);
  }

  @NonNull
  public static FeedToolbarLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, like the short inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedToolbarLayoutBinding) bind(component, view, R.layout.b2);
  }
}
