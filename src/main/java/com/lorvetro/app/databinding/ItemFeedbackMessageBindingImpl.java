/*
 * Concrete binding for the feedback message layout. The public constructor maps the layout's views
 * into an array by id, hands the needed slots to the base class, and marks itself dirty. No
 * variables or expressions are bound, so executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;

public class ItemFeedbackMessageBindingImpl extends ItemFeedbackMessageBinding {
  /**
   * The layout includes no other layouts, so mapBindings receives null for included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slots 1 to 7 hold the views found by these ids, and slot 0 holds
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.l4, 1);
    sViewsWithIds.put(R.id.A4, 2);
    sViewsWithIds.put(R.id.V8, 3);
    sViewsWithIds.put(R.id.ul, 4);
    sViewsWithIds.put(R.id.Wk, 5);
    sViewsWithIds.put(R.id.Bg, 6);
    sViewsWithIds.put(R.id.Hl, 7);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts non-zero, so a new binding reports pending work until the first executeBindings sets it
   * to 0.
   */
  private long mDirtyFlags = -1L;

  public ItemFeedbackMessageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 is the array size: the root in slot 0 plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemFeedbackMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to superclass parameters by position. For example, bindings[6] (R.id.Bg)
    // becomes feedbackImageRecycler and bindings[4] (R.id.ul) becomes footerText.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the binding starts dirty and a rebind is requested once setup is done.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written under the binding's own lock in every method that touches
    // it.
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
   * Accepts any variable id, stores nothing, and reports the variable as set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so field changes never mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to apply to views; this only resets the flag, so hasPendingBindings
   * turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
