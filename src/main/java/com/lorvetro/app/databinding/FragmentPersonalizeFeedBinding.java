/*
 * Holds the single AppRecyclerView feedList of a layout binding. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores the list.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class FragmentPersonalizeFeedBinding extends ViewDataBinding {
  @NonNull
  public final AppRecyclerView feedList;

  protected FragmentPersonalizeFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppRecyclerView feedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedList = feedList;
  }
}
