/*
 * Maps the district picker layout into four slots, attaches one close listener on the first bind,
 * and forwards that click to whichever view model is current at click time. A two-bit mask tracks
 * the work: 0x1 for a view model change and 0x2 for the initial full bind. Only 0x2 leads to work
 * in executeBindings. Changes set bits under the object's lock and then request a rebind.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public class ActivitySelectDistrictBindingImpl extends ActivitySelectDistrictBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback9;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 0 (the root layout) and slot 1 (the close button)
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.th, 2);
        sViewsWithIds.put(R.id.X5, 3);
    }

    public ActivitySelectDistrictBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are 0 for the root, 1 for the close button, 2 for the search input and 3 for
        // the district list. The casts below depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectDistrictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, slot 0, for the view model.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (AppRecyclerView) bindings[3]
                , (EditText) bindings[2]
                );
        this.closeButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2 so the next executeBindings attaches the close listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SelectDistrictActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1. executeBindings never tests that bit, so it only marks the binding
     * as pending.
     */
    private boolean onViewModelChanged(SelectDistrictActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel != null) {
            viewModel.onCancelClicked();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel ViewModel) {
        // Moves the slot 0 observation to the new model, which may be null, before storing the
        // model and scheduling a rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
