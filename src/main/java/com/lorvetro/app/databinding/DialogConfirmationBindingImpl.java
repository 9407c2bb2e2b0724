/*
 * Concrete binding for the confirmation sheet. It wires the confirm and decline buttons through
 * one callback that picks onPositiveClick or onNegativeClick by source id. It binds two included
 * separator layouts, observes the view model in local field 0, and reattaches both listeners only
 * on a full rebind (bit 0x2).
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class DialogConfirmationBindingImpl extends DialogConfirmationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 5, the message text, comes from an ID; mapBindings fills slots 0 to 4 from the
        // layout's binding markers.
        sViewsWithIds.put(R.id.mq, 5);
    }
    /**
     * Holders for the two included separator layouts in slots 3 and 4.
     */
    private final com.lorvetro.app.databinding.SeparatorLighterGreyBinding mboundView3;
    private final android.widget.LinearLayout mboundView0;
    private final com.lorvetro.app.databinding.SeparatorLighterGreyBinding mboundView4;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;

    public DialogConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root, the two buttons, two separators and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // A separator binding stays null if its slot was not filled, so callers of these fields
        // must allow for null.
        this.mboundView3 = (bindings[3] != null) ? com.lorvetro.app.databinding.SeparatorLighterGreyBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and both buttons frees them for other use after mapping.
        this.mboundView0.setTag(null);
        this.mboundView4 = (bindings[4] != null) ? com.lorvetro.app.databinding.SeparatorLighterGreyBinding.bind((android.view.View) bindings[4]) : null;
        this.confirmButton.setTag(null);
        this.declineButton.setTag(null);
        setRootTag(root);
        // Source id 2 goes with confirm and 1 with decline; onClick2 switches on these values.
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Runs after the callbacks are built so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are set only when 0x2 is pending, as after invalidateAll. A view-model
        // change sets only 0x1 and leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback11);
            this.declineButton.setOnClickListener(mCallback10);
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
            // Replaces any pending flags with the reattach bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observed view model.
                return onChangeViewModel((com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change; other ids return false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM ViewModel) {
        // Switches the slot-0 observer to the new view model; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 4 changed, then requests a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so a concurrent setViewModel cannot split the null check from the
        // call.
        com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM viewModel = mViewModel;
            // Source id 2 (confirm) calls onPositiveClick and 1 (decline) calls onNegativeClick;
            // any other id does nothing.
            switch(sourceId)
            {
                case 2: {
                        if ((viewModel != null)) {
                            viewModel.onPositiveClick();
                        }
                    }
                    break;
                case 1: {
                        if ((viewModel != null)) {
                            viewModel.onNegativeClick();
                        }
                    }
                    break;
            }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
