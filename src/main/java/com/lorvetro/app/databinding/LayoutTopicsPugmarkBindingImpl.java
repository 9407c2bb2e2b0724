/*
 * Wires the topics layout into its binding. Eleven ids map to array slots 1 to 11, and the
 * ConstraintLayout root takes slot 0. The constructor casts each slot to its view type, hands the
 * views to the superclass and calls invalidateAll. No variables or observed fields exist, so
 * executeBindings only clears the single dirty bit, and setVariable stores nothing.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LayoutTopicsPugmarkBindingImpl extends LayoutTopicsPugmarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers drive the casts in the private constructor. For example, R.id.Hf goes
        // to slot 1, which is passed fourth, as pugmarkBadge. 11 ids plus the root give the 12
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Hf, 1);
        sViewsWithIds.put(R.id.Zf, 2);
        sViewsWithIds.put(R.id.w7, 3);
        sViewsWithIds.put(R.id.x7, 4);
        sViewsWithIds.put(R.id.y7, 5);
        sViewsWithIds.put(R.id.Kr, 6);
        sViewsWithIds.put(R.id.Lr, 7);
        sViewsWithIds.put(R.id.Mr, 8);
        sViewsWithIds.put(R.id.Tf, 9);
        sViewsWithIds.put(R.id.Uf, 10);
        sViewsWithIds.put(R.id.Vf, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTopicsPugmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTopicsPugmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 has no id entry, so the root is found through its layout tag, and that tag is
        // cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, so hasPendingBindings turns false right
            // after it.
            mDirtyFlags = 0;
        }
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
            // Bit 0x1 is the only flag here; it marks bindings that are not tied to any variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
