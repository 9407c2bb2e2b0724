/*
 * Binds a fullscreen video card layout to its view model and forwards taps on two views to it. The
 * constructor maps the inflated hierarchy into a fifteen-slot array, clears the tags on the three
 * tagged views, builds callbacks 1 and 2 and calls invalidateAll. The resulting executeBindings
 * pass attaches callback 2 to mLabel and callback 1 to the FrameLayout in slot 1. setViewModel
 * stores and observes the model, and onClick2 reads the current model at tap time, so replacing
 * the model needs no rebinding of listeners.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;

public class CardDfpVideoFullscreenBindingImpl extends CardDfpVideoFullscreenBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids found by id go to slots 3 to 9; slots 0 to 2 hold the tagged container,
     * FrameLayout and label.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.S, 3);
        sViewsWithIds.put(R.id.Iq, 4);
        sViewsWithIds.put(R.id.xq, 5);
        sViewsWithIds.put(R.id.ei, 6);
        sViewsWithIds.put(R.id.mi, 7);
        sViewsWithIds.put(R.id.T, 8);
        sViewsWithIds.put(R.id.gd, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public CardDfpVideoFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CardDfpVideoFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout passed as mContainer and slot 1 is the separate FrameLayout
        // kept as mboundView0; each cast must match the view type in its slot or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.LinearLayout) bindings[0]
            , (com.lorvetro.app.ui.customView.NonSkippableViewLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView) bindings[5]
            , (com.lorvetro.app.ui.customView.CustomImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // Callback numbers are the sourceIds that onClick2 switches on: 1, set on the FrameLayout,
        // calls onVideoClick, and 2, set on mLabel, calls onCtaClick.
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        // Invalidate binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners depend only on bit 0x2; a model change sets 0x1, which this pass clears
        // without touching any view, since onClick2 reads mViewModel when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLabel.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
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
                // Overwrites rather than ORs, so a pending 0x1 is discarded, since executeBindings
                // does no work for 0x1 alone; until this first runs the flags hold all bits set,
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
                return onChangeViewModel((DFPFullScreenVideoCardVM) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 on the model sets 0x1 and reports the change as handled; other property ids
     * return false.
     */
    private boolean onChangeViewModel(DFPFullScreenVideoCardVM ViewModel, int fieldId) {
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
        // Variable id 4 is the view model; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((DFPFullScreenVideoCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DFPFullScreenVideoCardVM ViewModel) {
        // Moves observer slot 0 from the previous model to this one before the field is replaced,
        // so onFieldChange hears only the current model.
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
        // Example: a tap on mLabel arrives with sourceId 2 and calls onCtaClick; with mViewModel
        // null nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DFPFullScreenVideoCardVM viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DFPFullScreenVideoCardVM viewModel = mViewModel;



                if (viewModel != null) {
                    viewModel.onCtaClick();
                }
                break;
            }
        }
    }
}
