/*
 * Concrete binding for the deck card image item. A static id table puts the view with id lb at
 * slot 1 of the mapped array, and the constructor takes the root LinearLayout from slot 0. No
 * variables are bound, so executeBindings only resets the dirty flag that invalidateAll sets
 * before it requests a rebind.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemDeckListCardImageBindingImpl extends ItemDeckListCardImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps id lb to slot 1; slot 0 is read by the constructor as the root.
    sViewsWithIds.put(R.id.lb, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 sets all bits, so the binding reports pending work until its first executeBindings.
   */
  private long dirtyFlags = -1;

  public ItemDeckListCardImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the single id-mapped image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemDeckListCardImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1, the lb view, becomes the public imageView field.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);

    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout's binding tag from the root after mapping has used it.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Schedules the initial bind, which here only clears the flags.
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
