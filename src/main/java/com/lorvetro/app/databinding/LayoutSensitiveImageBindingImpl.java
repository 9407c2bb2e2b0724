/*
 * Concrete image-card binding that maps the root ConstraintLayout and six views found by id into
 * slots 0 to 6, then passes the six id'd views to LayoutSensitiveImageBinding. The root is kept in
 * a private field because the base class has none for it. No variables exist, so rebinding only
 * clears a one-bit dirty flag.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LayoutSensitiveImageBindingImpl extends LayoutSensitiveImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of these ids, not field order. For example, slot 1 becomes
     * secondaryImage and slot 2 primaryImage.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m8, 1);
        sViewsWithIds.put(R.id.l8, 2);
        sViewsWithIds.put(R.id.Ah, 3);
        sViewsWithIds.put(R.id.zh, 4);
        sViewsWithIds.put(R.id.Y5, 5);
        sViewsWithIds.put(R.id.sh, 6);
    }
    /**
     * Kept only so the constructor can clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutSensitiveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 covers the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSensitiveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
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
        // Nothing to evaluate here, so the views are left as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
