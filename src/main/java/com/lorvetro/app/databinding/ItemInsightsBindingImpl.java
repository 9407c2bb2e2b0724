/*
 * Concrete binding for the insights item. Slot 0 holds the root and slot 1 the view with R.id.Ya,
 * and both go to the base fields. Only a dirty flag is tracked, set on construction and cleared by
 * executeBindings, since no data is bound.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemInsightsBindingImpl extends ItemInsightsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Ya, 1);
  }

  /**
   * Starts non-zero, so a new binding reports pending bindings before any rebind has run.
   */
  private long mDirtyFlags = -1L;

  public ItemInsightsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array size of 2 matches the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemInsightsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    // clRoot is the root, slot 0; its tag is cleared before this binding is stored on it.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Called last so the binding starts dirty and requests a rebind once its fields are set.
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
   * Ignores the variable and returns true for any id.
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
   * Only resets the dirty flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
