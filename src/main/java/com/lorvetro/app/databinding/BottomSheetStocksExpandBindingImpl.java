/*
 * Concrete binding for the stocks expand sheet. mapBindings gathers nine tagged views: slot 0 is
 * the root FrameLayout kept here, and slots 1 to 8 go to the base fields. The constructor clears
 * every tag, records itself on the root and calls invalidateAll, so a first rebind is queued at
 * once. With no variables and no observed fields, hasPendingBindings only reports the dirty flag,
 * which executeBindings resets.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class BottomSheetStocksExpandBindingImpl extends BottomSheetStocksExpandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetStocksExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight child views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetStocksExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not the numbers in the names: for
        // example, bindings[3] becomes recyclerView2 and bindings[4] becomes recyclerView1.
        super(bindingComponent, root
            , 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings matched on, for the root and each child alike.
        this.mboundView0.setTag(null);
        this.btnCollapse.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView2.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView4.setTag(null);
        this.recyclerView3.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root, so later lookups on the same view return it instead of
        // binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero is all that hasPendingBindings tests, so one bit marks the whole
                // binding dirty.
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
            // There are no expressions to evaluate, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
