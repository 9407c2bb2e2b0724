/*
 * Binds the topic-home card layout without variables, observers or click listeners. The
 * constructor maps five view slots, keeps the carbon ConstraintLayout root in rootLayout, clears
 * its tag and calls invalidateAll. executeBindings only resets dirtyFlags, so hasPendingBindings
 * turns false after the first pass.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public class CardTopicHomeBindingImpl extends CardTopicHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id; slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rk, 1);
        sViewsWithIds.put(R.id.lk, 2);
        sViewsWithIds.put(R.id.Gg, 3);
        sViewsWithIds.put(R.id.of, 4);
    }

    /**
     * Every bit stays set until invalidateAll narrows it to the single flag 0x1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public CardTopicHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardTopicHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered.
        super(bindingComponent, root, 0
                , (CircularProgressIndicator) bindings[4]
                , (AppRecyclerView) bindings[3]
                , (ChipGroup) bindings[2]
                , (HorizontalScrollView) bindings[1]
        );
        // The root is kept here rather than in CardTopicHomeBinding, so it cannot be reached
        // through the base type.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every change returns false without a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims every variableId without storing any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire bind; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
