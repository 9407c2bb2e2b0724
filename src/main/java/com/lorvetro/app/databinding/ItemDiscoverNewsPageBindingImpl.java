/*
 * Concrete binding for the news page. It maps seven slots: the root in slot 0, the content layout
 * in slot 1, three included shimmer rows in slots 2 to 4, and the shimmer container and recycler
 * at the id-mapped slots 5 and 6. Each included row is wrapped with
 * ItemNotificationShimmerBinding.bind, or left null when its slot is empty. No variables are
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;

public class ItemDiscoverNewsPageBindingImpl extends ItemDiscoverNewsPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Uh maps to slot 5 and S5 to slot 6; slots 1 to 4 have no entry in this table.
    sViewsWithIds.put(R.id.Uh, 5);
    sViewsWithIds.put(R.id.S5, 6);
  }

  // includes
  private final ItemNotificationShimmerBinding firstShimmerBinding;

  private final ItemNotificationShimmerBinding secondShimmerBinding;

  private final ItemNotificationShimmerBinding thirdShimmerBinding;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemDiscoverNewsPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover the root, content layout, three shimmer rows, shimmer container and
    // recycler.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemDiscoverNewsPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 (S5) becomes recyclerView, slot 1 contentLayout and slot 5 (Uh) shimmerLayout.
    super(bindingComponent, root, 0, (RecyclerView) bindings[6], (LinearLayout) bindings[1], (ShimmerFrameLayout) bindings[5]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    Object localObject = bindings[2];
    // A null slot leaves the row binding null instead of calling bind, so these fields may be
    // null.
    this.firstShimmerBinding = (localObject != null ? ItemNotificationShimmerBinding.bind((View) localObject) : null);
    Object localObject2 = bindings[3];
    this.secondShimmerBinding = (localObject2 != null ? ItemNotificationShimmerBinding.bind((View) localObject2) : null);
    localObject = bindings[4];
    // Reuses the first local for slot 4; each value is read just before its own null check.
    this.thirdShimmerBinding = (localObject != null ? ItemNotificationShimmerBinding.bind((View) localObject) : null);

    // contentLayout has no id-table entry, so its binding tag is cleared here once it has been
    // mapped.
    this.contentLayout.setTag(null);

    setRootTag(root);
    // Schedules the first bind only after all fields, including the three row bindings, are
    // assigned.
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
