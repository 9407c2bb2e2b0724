/*
 * Binds a magazine card layout that has no expressions, observables or click handlers. The only
 * view it keeps is the root ConstraintLayout, and each rebind pass just clears its pending flag.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CardNativeMagazineBindingImpl extends CardNativeMagazineBinding  {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // pending change bits, -1 until the first invalidateAll()
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public CardNativeMagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CardNativeMagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots and a one-element bindings array: only the root is located.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full rebind sets only bit 0x1. executeBindings has nothing to apply, so this only marks
      // the binding as pending until the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because nothing is ever registered for observation.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending flag under the lock so hasPendingBindings reports false after the pass.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every variable id without storing the value or requesting a rebind.
    boolean variableSet = true;
    return variableSet;
  }
}
