/*
 * Holds the views of one data-bound layout and provides the usual factory pair. inflate creates
 * the views through ViewDataBinding.inflateInternal, and bind wraps a view that was already
 * inflated from the same layout. The one-argument forms fall back to the DataBindingUtil default
 * component. The concrete subclass fills the three fields once in its constructor, and they never
 * change after that.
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
import com.lorvetro.app.ui.customView.search.OptionView;
import com.lorvetro.app.ui.customView.search.SearchView;

/**
 * Data-binding base for the discover page: the included category-with-search view, the search view and the options view.
 */
public abstract class FragmentCategoriesWithSearchBinding extends ViewDataBinding {
  @NonNull
  public final ViewCategoryWithSearchBinding defaultCategoryBinding;

  @NonNull
  public final OptionView optionView;

  @NonNull
  public final SearchView searchView;

  protected FragmentCategoriesWithSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCategoryWithSearchBinding defaultCategoryBinding,
      OptionView optionView,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCategoryBinding = defaultCategoryBinding;
    this.optionView = optionView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentCategoriesWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal infers the return type, so no cast is written here; the layout id must be
    // the same one that bind uses below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.e2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesWithSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesWithSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to build for this view; the cast
    // assumes that binding extends this class.
    return (FragmentCategoriesWithSearchBinding) bind(component, view, R.layout.e2);
  }
}
