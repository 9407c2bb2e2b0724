/*
 * Concrete binding for the district item. The root FrameLayout fills slot 0, and the text view
 * with id kj is placed at slot 1 by the static id table. No variables are bound, so
 * executeBindings only clears the dirty flag that invalidateAll sets before it requests a rebind.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemDistrictListBindingImpl extends ItemDistrictListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places id kj at slot 1, which the constructor reads as districtName.
    sViewsWithIds.put(R.id.kj, 1);
  }

  /**
   * -1 sets every bit, so the item reports pending bindings until the first executeBindings.
   */
  private long dirtyFlags = -1;

  public ItemDistrictListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root frame and the kj text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemDistrictListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is both the root and the public frameLayout field.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (TextView) bindings[1]);

    // Clears the binding tag on the root frame after mapping has read it.
    this.frameLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object variable) {
    return true;
  }
}
