/*
 * Concrete binding for a layout given as an array of root views rather than a single root. The
 * public constructor maps the views into a two-slot array, and the private one casts the slots
 * into the base fields, clears their tags and schedules a first rebind. No variables or observed
 * fields exist, so the dirty flags only record a pending full rebind.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StocksBottomBarBindingImpl extends StocksBottomBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * A nonzero value means bindings are pending; invalidateAll sets 0x1 and executeBindings
     * resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public StocksBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The count 2 sizes the slot array; the casts below read slot 1 as the ImageView and slot
        // 0 as the RecyclerView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private StocksBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local field count 0: nothing is observed, matching the empty switch in onFieldChange.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes consistent with hasPendingBindings and executeBindings on
        // other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports false; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
