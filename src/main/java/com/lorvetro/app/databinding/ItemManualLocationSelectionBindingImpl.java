/*
 * Concrete binding for the manual location selection item. The root goes to slot 0 and the view
 * with R.id.vh to slot 1. Only the TextView reaches the base class, and the root is kept
 * privately. A dirty flag is set on construction and cleared by executeBindings, since no data is
 * bound.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemManualLocationSelectionBindingImpl extends ItemManualLocationSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vh, 1);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts non-zero so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemManualLocationSelectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Size 2: the root in slot 0 and R.id.vh in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemManualLocationSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slot 1 goes to the base class; the root in slot 0 is held as mboundView0.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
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
   * Accepts every variable id, stores nothing, and returns true.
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

  /**
   * Only resets the dirty flag, so hasPendingBindings turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
