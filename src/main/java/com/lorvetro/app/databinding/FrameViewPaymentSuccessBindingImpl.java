/*
 * Binds a layout that declares no data variables. The constructor collects the root and five views
 * that have ids into a slot array, then hands them to the base class as typed fields. After
 * construction the binding only tracks whether a rebind is pending; a binding pass writes nothing
 * to any view and just clears the dirty flag.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class FrameViewPaymentSuccessBindingImpl extends FrameViewPaymentSuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with a slot in the array that mapBindings fills. Slot 0 is the root,
        // so these slots run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cq, 1);
        sViewsWithIds.put(R.id.Sp, 2);
        sViewsWithIds.put(R.id.U9, 3);
        sViewsWithIds.put(R.id.Ia, 4);
        sViewsWithIds.put(R.id.nn, 5);
    }

    public FrameViewPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrameViewPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. The slot order here
        // decides which view lands in which base field; for example, the view with id cq in slot 1
        // becomes the last argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag, then setRootTag attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first binding pass, which has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to write to views, so clearing the flag under the
            // lock is all a pass does.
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
            // Stays true from construction until the first executeBindings, because invalidateAll
            // sets the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are discarded, and the result is true regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notification reaches this method.
        return false;
    }

}
