/*
 * Binds a card layout to its view model so that a tap on the inner RelativeLayout calls the
 * model's onClose. The constructor maps four slots, clears the tags on the outer FrameLayout and
 * the RelativeLayout, builds callback 1 and calls invalidateAll, whose bit 0x2 makes
 * executeBindings attach that callback. setViewModel stores and observes the model, marking bit
 * 0x1. Because the callback reads mViewModel when tapped, a new model needs no rebinding of the
 * listener.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;

public class CardEmptyBindingImpl extends CardEmptyBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two text views are found by id, in slots 2 and 3; slots 0 and 1 are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Fj, 2);
        sViewsWithIds.put(R.id.Ki, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CardEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes mRoot, while the outer FrameLayout in slot 0 is kept privately as
        // mboundView0 and gets no listener.
        super(bindingComponent, root, 1
            , (carbon.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // Invalidate binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a flag raised by another thread mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mRoot.setOnClickListener(mCallback1);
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
                // Overwrites any pending 0x1, since no work in executeBindings depends on 0x1
                // alone; before this first call from the constructor the flags hold all bits set,
                // so hasPendingBindings is true from construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EmptyCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EmptyCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((EmptyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EmptyCardViewModel ViewModel) {
        // Moves observer slot 0 to this model, so property changes on it reach onFieldChange and
        // set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        EmptyCardViewModel viewModel = mViewModel;



        // Example: a tap on mRoot arrives as callback 1 and calls onClose; if no model has been
        // set the tap is ignored.
        if (viewModel != null) {
            viewModel.onClose();
        }
    }
}
