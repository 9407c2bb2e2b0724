/*
 * Binds a layout whose root is itself a FullStoryView. The view is handed to the base class from
 * slot 0 of a one-slot array. There are no ids, variables or observables, so a binding pass only
 * clears the dirty flag after invalidateAll schedules it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.FullStoryView;

public class FullStoryBindingImpl extends FullStoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means no extra views are located by id; only the root fills the array.
        sViewsWithIds = null;
    }

    public FullStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 1 is just the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FullStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so the cast requires the layout's top element to be a
        // FullStoryView.
        super(bindingComponent, root, 0
            , (FullStoryView) bindings[0]
            );
        // Clears the root's layout tag before setRootTag links this binding to it.
        fullStoryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag under the lock ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
