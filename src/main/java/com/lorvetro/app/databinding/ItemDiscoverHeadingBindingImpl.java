/*
 * Concrete binding for the heading item, whose root view is the AppCompatTextView itself. It
 * declares no variables or observable fields, so the dirty flag is the only state. invalidateAll
 * sets the flag to 1 and requests a rebind, executeBindings sets it to 0, and hasPendingBindings
 * returns true while it is nonzero.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDiscoverHeadingBindingImpl extends ItemDiscoverHeadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Begins at -1, with every bit set, so the heading counts as unbound until executeBindings first
   * runs.
   */
  private long dirtyFlags = -1;

  public ItemDiscoverHeadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough because the root TextView is the only mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDiscoverHeadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);

    // Clears the binding tag on the root text view once it has been mapped.
    this.headingText.setTag(null);

    setRootTag(root);
    // The rebind requested here runs later through the library, not inside the constructor.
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
      // Reads the flag under the same lock the writers use, so the check sees the latest state.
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
