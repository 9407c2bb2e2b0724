/*
 * Builds the option-row binding from an inflated root. mapBindings fills a five-slot array, and
 * the private constructor casts the slots into the base-class fields and binds the view in slot 2
 * as a SeparatorLighterGreyBinding. invalidateAll then schedules a first pass. With no variables
 * or observable fields, executeBindings only clears mDirtyFlags, which hasPendingBindings reads
 * under the same lock.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemOptionItemValueBindingImpl extends ItemOptionItemValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Null when mapBindings left slot 2 empty; otherwise the binding of that view.
     */
    @Nullable
    private final SeparatorLighterGreyBinding mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Views with these ids fill slots 3 and 4; slots 0 to 2 come from views that carry binding
        // tags.
        viewIdMap.put(R.id.Lo, 3);
        viewIdMap.put(R.id.D9, 4);
    }

    public ItemOptionItemValueBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemOptionItemValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes icon and slot 3 becomes valueText; a view whose class differs from its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[0] , (FrameLayout) bindings[1] , (TextView) bindings[3] );
        this.mboundView0 = bindings[2] != null ? SeparatorLighterGreyBinding.bind((View) bindings[2]) : null;
        // Clears the binding tags that mapBindings used to place container and iconFrame, now that
        // both are held in fields.
        this.container.setTag(null);
        this.iconFrame.setTag(null);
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
        // Reports true for any variableId and stores nothing, since the class declares no variable
        // fields.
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
