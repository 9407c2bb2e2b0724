/*
 * Builds the separator binding from a LinearLayout root in slot 0 and one id-mapped separator view
 * in slot 1, and passes the separator up to the parent. The layout has no variables or observed
 * fields. As a result, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear bit 0 of the dirty flag.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class WarmGreySeparatorBindingImpl extends WarmGreySeparatorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the index that the private constructor casts to View.
    sViewsWithIds.put(R.id.vr, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll narrows the flag to bit 0.
   */
  private long dirtyFlags = -1L;

  public WarmGreySeparatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 2 slots: the root and the separator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WarmGreySeparatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts any id without storing it, as the layout declares no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the entire rebind here.
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
