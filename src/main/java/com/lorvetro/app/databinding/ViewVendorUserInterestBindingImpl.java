/*
 * Builds the user-interest binding from a root ConstraintLayout in slot 0 and four id-mapped views
 * in slots 1 to 4. The constructor casts the slots into the parent's fields in this order: primary
 * button 3, secondary button 4, icon 1 and label 2. The layout has no variables or observed
 * fields, so its lifecycle is just setting and clearing one dirty bit.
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

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public class ViewVendorUserInterestBindingImpl extends ViewVendorUserInterestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each index must match the cast order in the private constructor. A mismatch throws a
    // ClassCastException at construction, or, between the two buttons, swaps them without any
    // error.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.eb, 1);
    sViewsWithIds.put(R.id.Il, 2);
    sViewsWithIds.put(R.id.w1, 3);
    sViewsWithIds.put(R.id.B1, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 keeps the new binding pending until invalidateAll narrows the flag to bit 0.
   */
  private long dirtyFlags = -1L;

  public ViewVendorUserInterestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 5 slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewVendorUserInterestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[3],
        (MaterialButton) bindings[4],
        (ImageView) bindings[1],
        (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the first rebind.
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
    // No variables exist in this layout, so any id is accepted and has no effect.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the count passed up is 0), so nothing can mark the binding dirty
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the pending bit is cleared; no view properties are set.
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
