/*
 * Implements the feed button binding with no variables at all. The constructor maps two views,
 * tags the root and invalidates. The other methods only maintain the dirty flag, which
 * executeBindings clears without touching any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class NewFeedButtonBindingImpl extends NewFeedButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Mc, 1);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public NewFeedButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root at slot 0 and the single id in sViewsWithIds at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewFeedButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0], (TextView) bindings[1]
            );
        this.buttonLayout.setTag(null);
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
            // A single bit is enough because there is only one kind of rebind, the full one.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every variableId even though nothing is stored, so callers always
            // see the variable as accepted.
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
            // No view depends on any data, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
