/*
 * Declares the typed holder for a layout with one list: it keeps the AppRecyclerView and the bound
 * OptionSelectorBottomSheetVM, and leaves variable handling and binding to a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheetVM;

public abstract class DialogOptionSelectorBinding extends ViewDataBinding {
  /**
   * Assigned through the subclass setter, and null until a view model is given.
   */
  @Nullable
  protected OptionSelectorBottomSheetVM mViewModel;

  @NonNull
  public final AppRecyclerView recyclerView;

  protected DialogOptionSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
