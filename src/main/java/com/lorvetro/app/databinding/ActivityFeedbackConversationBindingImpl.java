/*
 * Concrete binding for the feedback conversation layout. The constructor maps the inflated tree
 * into a seven-slot array using the id-to-slot table, passes the slots to the base class and marks
 * everything dirty. Because nothing here is observed or bound to an expression, a rebind only
 * clears the dirty flag.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ActivityFeedbackConversationBindingImpl extends ActivityFeedbackConversationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry puts the view with that id into the given slot of the bindings array; slot 0
        // is absent from this table, and the constructor reads the root from it.
        sViewsWithIds.put(R.id.Xg, 1);
        sViewsWithIds.put(R.id.go, 2);
        sViewsWithIds.put(R.id.v, 3);
        sViewsWithIds.put(R.id.Oj, 4);
        sViewsWithIds.put(R.id.mf, 5);
        sViewsWithIds.put(R.id.Wn, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot used below, since slots run from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange has no
        // cases and always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it keeps hasPendingBindings true until
                // executeBindings runs.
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
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
