/*
 * Binds a layout whose root is itself overlayContainer and which has no variables or observed
 * fields. The constructor maps a one-slot array and hands slot 0 to the base class as
 * overlayContainer. invalidateAll then sets the only dirty bit, 0x1, and asks for a rebind, and
 * executeBindings just clears it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentOverlayDetailBindingImpl extends FragmentOverlayDetailBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // No ids besides the root are mapped, so mapBindings fills only slot 0.
        sViewIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentOverlayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, sViewIds));
    }

    private FragmentOverlayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        this.overlayContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed to the base constructor is 0), so no
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
