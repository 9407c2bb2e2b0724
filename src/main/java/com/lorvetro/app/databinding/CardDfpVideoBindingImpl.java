/*
 * Binds a video card layout to its view model and routes taps on three of its views to that model.
 * The constructor maps the inflated hierarchy into a ten-slot array and clears the lookup tags. It
 * then creates three click callbacks numbered 1 to 3 and calls invalidateAll, which sets bit 0x2
 * and schedules executeBindings; that pass attaches the callbacks. setViewModel stores the model
 * and observes it in slot 0, while onClick2 sends each callback number to a model method. After
 * construction, every read or write of the dirty flags holds the instance lock.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardDfpVideoBindingImpl extends CardDfpVideoBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id found by id rather than by tag to its slot in the bindings array; slots
     * 0 to 3 are not listed here and are found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Gr, 4);
        sViewsWithIds.put(R.id.yc, 5);
        sViewsWithIds.put(R.id.ei, 6);
        sViewsWithIds.put(R.id.mi, 7);
        sViewsWithIds.put(R.id.T, 8);
        sViewsWithIds.put(R.id.gd, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public CardDfpVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix which slot feeds each superclass view field, and the local field count of 1
     * gives observer slot 0 to the view model.
     */
    private CardDfpVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorvetro.app.ui.customView.NonSkippableViewLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvetro.app.ui.customView.webview.CustomCardWebView) bindings[4]
            );
        // Tags are only needed while mapBindings locates the views, so they are cleared before the
        // views are used.
        this.thumbnailImage.setTag(null);
        this.clickableLayout.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lorvetro.app.generated.callback.OnClickListener(this, 3);
        // Callback numbers become the sourceId in onClick2: 1 belongs to clickableLayout, 2 to
        // titleText and 3 to thumbnailImage.
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        // Invalidate binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set on another thread after this point
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on full invalidation (0x2). A view model change (0x1) needs no
        // rebinding because onClick2 reads this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.thumbnailImage.setOnClickListener(mCallback3);
            this.clickableLayout.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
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
                // Overwrites rather than ORs, so a pending 0x1 is dropped while 0x2 forces the
                // listener pass; before this first runs in the constructor the flags hold all bits
                // set, so hasPendingBindings is true from construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered by setViewModel; any other id is not observed
        // here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel ViewModel, int fieldId) {
        // Only property id 0 marks the binding dirty with 0x1 and returns true; any other property
        // change is ignored.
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
        // Variable id 4 is the view model; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel ViewModel) {
        // Moves the slot 0 observer from the previous model to this one, so changes on an old
        // model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping titleText fires callback 2, so case 2 calls onCtaClick; with no model
        // set the tap does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel viewModel = this.viewModel;



                if (viewModel != null) {
                    viewModel.onBottomImageClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel viewModel = this.viewModel;



                if (viewModel != null) {
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel viewModel = this.viewModel;



                if (viewModel != null) {
                    viewModel.onCtaClick();
                }
                break;
            }
        }
    }
}
