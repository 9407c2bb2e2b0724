/*
 * Binds a discussions card to its view model: a progress bar follows the model's observable
 * isVisible flag, and a tap on the card layout calls the model. Two objects are observed, the
 * ObservableBoolean in slot 0 and the model in slot 1, and a change in either sets a dirty bit
 * (0x1 or 0x2) that makes executeBindings reread the flag. Bit 0x4, set by invalidateAll, adds the
 * click listener. Every visibility pass registers the flag object again, so swapping the model or
 * its flag keeps the progress bar tied to the current one.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardDiscussionsBindingImpl extends CardDiscussionsBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are found by id; slots 0 and 1, the card layout and progress bar, are found by
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j5, 2);
        sViewsWithIds.put(R.id.l5, 3);
        sViewsWithIds.put(R.id.k5, 4);
        sViewsWithIds.put(R.id.yg, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CardDiscussionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardDiscussionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because both the model and its isVisible observable are
        // watched.
        super(bindingComponent, root, 2
            , (carbon.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mCardLayout.setTag(null);
        this.mProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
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
        // The model is read once into a local so the whole pass works on one consistent reference.
        com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel viewModel = mViewModel;
        int viewModelIsVisibleVisible = 0;
        androidx.databinding.ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;

        // 0x7 covers a flag change, a model change and full invalidation, and any of them requires
        // recomputing visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
                // Registering here replaces the observable watched in slot 0, so a flag belonging
                // to an old model stops triggering rebinds.
                updateRegistration(0, viewModelIsVisible);


                // A null model or null observable leaves the value false, so the progress bar is
                // set to GONE; for example, isVisible holding true gives VISIBLE.
                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
            // Bits 0x10 and 0x8 record in the local flags which branch the visibility choice took,
            // 0x10 for visible and 0x8 for gone.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibleVisible = (viewModelIsVisibleGet) ? View.VISIBLE : View.GONE;
        }
        // The listener reads mViewModel at tap time, so it is attached only on full invalidation
        // (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.mCardLayout.setOnClickListener(mCallback1);
        }
        // Same mask as the computation above, so setVisibility only runs with a freshly computed
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mProgress.setVisibility(viewModelIsVisibleVisible);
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
                // Overwrites the flags with 0x4 only; executeBindings still recomputes visibility
                // because 0x4 lies inside the 0x7 mask. Until this first runs the flags hold all
                // bits set, so hasPendingBindings is true from construction.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is whichever ObservableBoolean executeBindings registered last, and slot
                // 1 is the model registered in setViewModel.
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 on the flag sets 0x1 and returns true; any other id is ignored.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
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

    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            setViewModel((com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel ViewModel) {
        // The model goes in slot 1, not slot 0, because slot 0 is reserved for the isVisible flag.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel viewModel = mViewModel;



        // Only one callback exists, so sourceId is not checked; with no model set the tap does
        // nothing.
        if (viewModel != null) {
            viewModel.onCardClick();
        }
    }
}
