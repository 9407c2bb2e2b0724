/*
 * Concrete binding for the feed toolbar. The static id table places six ids at slots 1 to 6, and
 * the root LinearLayout takes slot 0. The constructor reorders those slots to fit the superclass
 * parameters. No variables are bound, so a rebind only clears the dirty flag that invalidateAll
 * sets.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemFeedToolbarBindingImpl extends ItemFeedToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the names of the toolbar fields; the constructor's index
    // list must stay in step with it.
    sViewsWithIds.put(R.id.P6, 1);
    sViewsWithIds.put(R.id.O6, 2);
    sViewsWithIds.put(R.id.Q6, 3);
    sViewsWithIds.put(R.id.N6, 4);
    sViewsWithIds.put(R.id.R6, 5);
    sViewsWithIds.put(R.id.feed_container, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemFeedToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemFeedToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // firstToolbarItem comes from slot 4 (N6), second from slot 2 (O6), third from slot 1 (P6),
    // fourth from slot 3 (Q6), toolbarTitle from slot 5 (R6) and feedContainer from slot 6
    // (feed_container).
    super(bindingComponent, root, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[5], (android.widget.FrameLayout) bindings[6]);

    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag; the child views are found by id, so they need no clearing.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Schedules the initial bind, which here only resets the dirty flag.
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
