/*
 * Builds the capsule vendor binding by mapping three view ids to slots 1 to 3, taking slot 0 as
 * the card, and passing all four views to the abstract parent. The card occupies slot 0, so no
 * separate root field is kept. The layout has no variables or observed fields, so binding only
 * sets and clears one dirty bit.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButton;

public class ViewVendorInfoCapsuleBindingImpl extends ViewVendorInfoCapsuleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb, 1);
    sViewsWithIds.put(R.id.Sl, 2);
    sViewsWithIds.put(R.id.t1, 3);
  }

  private long dirtyFlags = -1L;

  public ViewVendorInfoCapsuleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 4 slots: the card in slot 0, the avatar in 1, the name in 2 and the follow button
    // in 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewVendorInfoCapsuleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CreatorFollowButton) bindings[3],
        (MaterialCardView) bindings[0],
        (ShapeableImageView) bindings[1],
        (TextView) bindings[2]
    );
    // The parent constructor has already assigned the card by this point; its tag is cleared
    // before setRootTag links the binding to the root.
    this.card.setTag(null);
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
    // Ignores the id and value and returns true, since this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the entire rebind; hasPendingBindings then returns false until
      // invalidateAll sets bit 0 again.
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
