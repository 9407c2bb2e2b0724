/*
 * Maps a layout with a carbon.widget ConstraintLayout root into six view fields and binds no data.
 * It declares no local fields and no variables, so executeBindings only clears the dirty flags.
 * invalidateAll and hasPendingBindings just set and test the single full-rebind bit.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ViewDeckExploreMoreBindingImpl extends ViewDeckExploreMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is looked up under the root and stored at the given slot. Slot 0 is kept for the
        // root, so seven slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Gg, 1);
        sViewsWithIds.put(R.id.Wq, 2);
        sViewsWithIds.put(R.id.Il, 3);
        sViewsWithIds.put(R.id.Gj, 4);
        sViewsWithIds.put(R.id.Dl, 5);
        sViewsWithIds.put(R.id.nb, 6);
    }
    private final carbon.widget.ConstraintLayout mboundView0;

    public ViewDeckExploreMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewDeckExploreMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. Slots follow the superclass parameter order: slot 6 becomes icon and slot 1
        // becomes the list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (carbon.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so hasPendingBindings returns true until the next
        // executeBindings clears it.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flags under the lock is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty bit 0x1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
