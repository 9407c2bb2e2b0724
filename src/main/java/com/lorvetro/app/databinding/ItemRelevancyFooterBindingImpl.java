/*
 * Builds a binding for a layout whose only bound view is a LinearLayout. With no id map,
 * mapBindings fills its single slot from the tagged view, the constructor stores it as container,
 * and invalidateAll requests a first rebind. With nothing to evaluate, executeBindings just marks
 * the binding clean.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRelevancyFooterBindingImpl extends ItemRelevancyFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        // Null because no view is looked up by id; the one slot comes from a binding tag.
        viewIdMap = null;
    }

    public ItemRelevancyFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, index 0, which the constructor casts to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private ItemRelevancyFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0] );
        // Drops the binding tag once the view is held in container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
