/*
 * Maps an insights layout into ten view slots and hands them to its base class: a root
 * ConstraintLayout, a container LinearLayout, a RecyclerView, a scroll bar, two text views and a
 * shimmer frame. Three further slots hold roots of a shimmer sub-layout, each wrapped in its own
 * InsightsShimmerLayoutBinding. There are no variables or observed fields, so a bind pass only
 * clears the invalidateAll bit.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.discover.ScrollBar;

public class ViewInsightsLayoutBindingImpl extends ViewInsightsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with these five ids fill slots 5 through 9. The constructor reads 5 and 6 as text
        // views, 7 as the scroll bar, 8 as the shimmer frame and 9 as the list.
        sViewsWithIds.put(R.id.bb, 5);
        sViewsWithIds.put(R.id.cb, 6);
        sViewsWithIds.put(R.id.ab, 7);
        sViewsWithIds.put(R.id.Th, 8);
        sViewsWithIds.put(R.id.Za, 9);
    }
    @Nullable
    private final InsightsShimmerLayoutBinding mboundView1;
    @Nullable
    private final InsightsShimmerLayoutBinding mboundView2;
    @Nullable
    private final InsightsShimmerLayoutBinding mboundView3;

    public ViewInsightsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewInsightsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (ScrollBar) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[8]
            );
        this.insightsRootConstraintLayout.setTag(null);
        // Each sub-binding is created only if its slot was filled, and is null otherwise. They are
        // not registered as contained, so invalidateAll and hasPendingBindings here do not reach
        // them.
        this.mboundView1 = (bindings[2] != null) ? InsightsShimmerLayoutBinding.bind((View) bindings[2]) : null;
        this.mboundView2 = (bindings[3] != null) ? InsightsShimmerLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView3 = (bindings[4] != null) ? InsightsShimmerLayoutBinding.bind((View) bindings[4]) : null;
        this.insightsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: invalidateAll
    flag mapping end*/
}
