/*
 * Concrete binding for the list loading row. It passes three array slots to the base fields and
 * keeps only a dirty flag, set on construction and cleared by executeBindings. Only R.id.fc is
 * mapped by id, to slot 1, and the root takes slot 0.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.AppLoadingIndicator;

public class ItemListLoadingBindingImpl extends ItemListLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fc, 1);
  }

  /**
   * Non-zero at construction, so the binding reports pending work until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ItemListLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root at 0, R.id.fc at 1, and slot 2, which the constructor passes on as
    // loadingIndicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemListLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (AppLoadingIndicator) bindings[1]
            , (android.view.View) bindings[2]
            );
    // rlRoot is slot 0, the root, so its tag is cleared before setRootTag stores this binding.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing the variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
