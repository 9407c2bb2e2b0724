/*
 * Builds the vendor info binding by locating its views in an inflated layout and passing them to
 * the abstract parent. The static table maps seven view ids to slots 1 to 7 of the bindings array,
 * and slot 0 holds the root ConstraintLayout. The private constructor casts each slot into the
 * matching parent field. The layout has no variables or observed fields, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButton;

public class ViewVendorInfoBindingImpl extends ViewVendorInfoBinding {
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array; indices 1 to 7 must stay below the size
   * of 8 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb, 1);
    sViewsWithIds.put(R.id.Sl, 2);
    sViewsWithIds.put(R.id.Hl, 3);
    sViewsWithIds.put(R.id.t1, 4);
    sViewsWithIds.put(R.id.Oc, 5);
    sViewsWithIds.put(R.id.Yc, 6);
    sViewsWithIds.put(R.id.button_relevancy, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, so a new binding reports pending bindings; invalidateAll then
   * narrows the flag to bit 0.
   */
  private long dirtyFlags = -1L;

  public ViewVendorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 8 slots: the root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewVendorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CreatorFollowButton) bindings[4],
        (ShapeableImageView) bindings[1],
        (ImageView) bindings[6],
        (FrameLayout) bindings[5],
        (TextView) bindings[3],
        (TextView) bindings[2]
    , (android.widget.ImageView) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag links this binding to the root view.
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
      // Any nonzero value means executeBindings has not run since the last invalidation, and that
      // includes the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so the id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so no change notification
    // can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the flag is the whole rebind; there are no expressions to evaluate, so the views
      // stay as inflated.
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
