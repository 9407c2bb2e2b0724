/*
 * Concrete binding for the news item. A static id table places yd, rd and wr at slots 1 to 3, the
 * root ConstraintLayout takes slot 0, and the constructor hands slots to the superclass in its
 * parameter order. No variables are bound, so a rebind only clears the dirty flag that
 * invalidateAll sets.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemDiscoverNewsBindingImpl extends ItemDiscoverNewsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot; changing a slot number here means changing the matching index
    // in the constructor too.
    sViewsWithIds.put(R.id.yd, 1);
    sViewsWithIds.put(R.id.rd, 2);
    sViewsWithIds.put(R.id.wr, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemDiscoverNewsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDiscoverNewsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (rd) becomes imageView, slot 1 (yd) titleText and slot 3 (wr) dividerView, following
    // the superclass parameter order rather than the slot order.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (View) bindings[3]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root carries a binding tag to clear; the three child views are found by id.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks all flags dirty and schedules the first bind for the new item.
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
