/*
 * Concrete binding for a FrameLayout that includes the pugmark layout once and keeps that child
 * binding in step with itself. Invalidating the parent also invalidates the child, pending work in
 * either counts as pending, and the parent's binding pass runs the child's. The include table
 * tells mapBindings to bind the included view and put its binding in slot 1.
 */
package com.lorvetro.app.databinding;

import com.lorvetro.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class RelevancyPugmarkLayoutBindingImpl extends RelevancyPugmarkLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at index 0 and the included layout at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Include entries are keyed by the index of the parent view, here the root at 0. The
        // include tag name, the target slot 1 and the layout resource line up by position across
        // the three arrays.
        sIncludes.setIncludes(0, new String[]{"relevancy_pugmark"}, new int[]{1}, new int[]{R.layout.relevancy_pugmark});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RelevancyPugmarkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RelevancyPugmarkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (RelevancyPugmarkBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the child send its rebind requests through this binding, so both are executed in
        // the same pass.
        setContainedBinding(this.tooltip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is marked dirty as well, so a full invalidate also refreshes the included
        // views.
        tooltip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending while the child has pending work, even after its own flag is
        // cleared.
        if (tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after this binding's own flag reset.
        executeBindingsOn(tooltip);
    }
}
