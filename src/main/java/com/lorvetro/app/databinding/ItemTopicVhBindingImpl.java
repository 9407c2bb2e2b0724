/*
 * Concrete binding for the topic item. mapBindings walks the inflated root and collects four views
 * into an array, and the private constructor casts each slot to its field type. A one-bit dirty
 * flag drives the rebind cycle. With no variables, executeBindings only clears that flag.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemTopicVhBindingImpl extends ItemTopicVhBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order differs from field order: the carbon FrameLayout is slot 1, the ImageView slot 2
     * and the TextView slot 3, with the root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.p8, 1);
        sViewsWithIds.put(R.id.m8, 2);
        sViewsWithIds.put(R.id.yb, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemTopicVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopicVhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (carbon.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.topicLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and executeBindings sets it back to zero.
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
        // Any variable id is accepted and ignored.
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
    }
}
