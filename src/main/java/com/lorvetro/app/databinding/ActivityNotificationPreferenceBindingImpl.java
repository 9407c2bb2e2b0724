/*
 * Binds the notification preference layout, a ConstraintLayout root containing one FrameLayout,
 * and stores a NotificationPreferenceActivityVM without reading it. The constructor maps a
 * two-slot array, gives slot 1 to the base class as frameContainer and runs invalidateAll.
 * executeBindings then only clears mDirtyFlags, so no view is updated from the model in this code.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import com.lorvetro.app.R;

public class ActivityNotificationPreferenceBindingImpl extends ActivityNotificationPreferenceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id R.id.jd lands in slot 1. The root ConstraintLayout is slot 0.
        sViewsWithIds.put(R.id.jd, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotificationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the bindings array size: root plus one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, numbered 0, which onFieldChange routes to onViewModelChanged.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout flag 0x2, overwriting the all-ones start value.
                // hasPendingBindings stays true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is the only one this binding knows. Other ids report false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change on observed slot 0 is treated as a model change.
                return onViewModelChanged((com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.activities.NotificationPreferenceActivityVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0x1 is the model flag. The true result makes the base class
                        // schedule a pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the flags before clearing them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
