/*
 * Concrete binding for the search result row. The root goes to slot 0 and five ids to slots 1 to 5
 * of a twelve-slot array, and all twelve slots are passed positionally to the base fields. No data
 * is bound, so state is just a dirty flag that executeBindings clears.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemListSearchBindingImpl extends ItemListSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers decide the fields. R.id.am is slot 1 and becomes tvTitle, R.id.Z9 slot 2
    // becomes ivLeft, R.id.qa slot 3 becomes ivRight, R.id.Rq slot 4 becomes viewBottomSeparator,
    // and R.id.bm slot 5 becomes tvUrl.
    sViewsWithIds.put(R.id.am, 1);
    sViewsWithIds.put(R.id.Z9, 2);
    sViewsWithIds.put(R.id.qa, 3);
    sViewsWithIds.put(R.id.Rq, 4);
    sViewsWithIds.put(R.id.bm, 5);
  }

  private long mDirtyFlags = -1L;

  public ItemListSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 12. Slots 0 to 5 hold the root and the mapped ids, and slots 6 to 11 are passed
    // on for the second group of fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemListSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are in base-parameter order, not slot order, which is why slot 2 comes first and
    // slot 0 third.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
    // rlRoot is slot 0, the root, so its tag is cleared before this binding is stored on it.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
