/*
 * Binds the base class's eight view fields from a nine-slot array built by mapBindings. The actual
 * root, slot 0, is kept privately as containerLayout, while the base's rootLayout field receives a
 * child view. The layout has no variables, so binding passes only reset a dirty flag and
 * setVariable stores nothing.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class FrameViewPhoneNumberLoginBindingImpl extends FrameViewPhoneNumberLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; the constructor below reads each slot by these numbers, so
        // renumbering one means changing its cast there too.
        sViewsWithIds.put(R.id.A, 1);
        sViewsWithIds.put(R.id.cq, 2);
        sViewsWithIds.put(R.id.Sp, 3);
        sViewsWithIds.put(R.id.o4, 4);
        sViewsWithIds.put(R.id.Jn, 5);
        sViewsWithIds.put(R.id.Ro, 6);
        sViewsWithIds.put(R.id.Q0, 7);
        sViewsWithIds.put(R.id.pn, 8);
    }
    /**
     * The real root view. It is separate from the base field rootLayout, which holds the child in
     * slot 4.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public FrameViewPhoneNumberLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 9 covers the root slot plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrameViewPhoneNumberLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the view with id o4 (slot 4) is passed as rootLayout, and the one with id A
        // (slot 1) becomes logoImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is always the root that mapBindings was given, so this cast assumes the layout's
        // top element is a ConstraintLayout.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view values depend on state here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings and invalidateAll write
            // under, so the answer is consistent with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and dropped, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are tracked, so there is nothing to react to.
        return false;
    }

}
