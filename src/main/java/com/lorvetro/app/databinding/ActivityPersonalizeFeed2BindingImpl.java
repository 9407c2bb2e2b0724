/*
 * Binds the personalize feed layout to a PersonalizeFeedActivityVM2. The model's observable
 * loading state shows or hides iconImage and bottomFrame, and two click callbacks route taps on
 * iconImage and actionButton to onDoneClicked and cancelDebounce. Changes arrive through two
 * observed slots, 0 for the loading state and 1 for the model, each setting a bit in mDirtyFlags.
 * requestRebind then leads to executeBindings, which snapshots and clears the flags and applies
 * only what they mark. invalidateAll in the constructor makes the first pass both set visibility
 * and attach the listeners.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import com.lorvetro.app.R;

public class ActivityPersonalizeFeed2BindingImpl extends ActivityPersonalizeFeed2Binding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 19 come from these ids. Slots 1 to 3 (bottomFrame, iconImage, actionButton)
        // are found by binding tags instead, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.Oj, 4);
        sViewsWithIds.put(R.id.Rj, 5);
        sViewsWithIds.put(R.id.Qj, 6);
        sViewsWithIds.put(R.id.g5, 7);
        sViewsWithIds.put(R.id.v, 8);
        sViewsWithIds.put(R.id.p2, 9);
        sViewsWithIds.put(R.id.Pj, 10);
        sViewsWithIds.put(R.id.Ac, 11);
        sViewsWithIds.put(R.id.V1, 12);
        sViewsWithIds.put(R.id.R1, 13);
        sViewsWithIds.put(R.id.w, 14);
        sViewsWithIds.put(R.id.U6, 15);
        sViewsWithIds.put(R.id.V6, 16);
        sViewsWithIds.put(R.id.W6, 17);
        sViewsWithIds.put(R.id.x, 18);
        sViewsWithIds.put(R.id.ag, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to actionButton. Source id 2 selects the cancelDebounce branch of onClick2.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to iconImage. Source id 1 selects the onDoneClicked branch.
     */
    private final android.view.View.OnClickListener mCallback4;

    public ActivityPersonalizeFeed2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root, three tagged views and sixteen id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalizeFeed2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 holds the loading state and 1 holds the model.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These tags marked the views for mapBindings, and clearing them leaves the views
        // untagged.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag. executeBindings treats it as dirtying both
                // visibility and listeners.
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2 ViewModel) {
        // Registering the model in slot 1 lets its property changes reach onViewModelChanged.
        // Passing null unregisters the old one.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 4 changed before scheduling the pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever ObservableBoolean executeBindings last registered from
                // getLoadingState.
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean VisibilityChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0x1 falls inside the 0x7 mask, so a loading-state toggle leads to a
                        // re-read and a visibility update.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A changed model also falls inside 0x7, so its loading state is re-read
                        // and re-registered.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so bits set while the pass runs survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingStateVViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingStateV = false;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2 viewModel = this.viewModel;
        // Any of loading-state, model or whole-layout dirty re-derives visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, viewModelLoadingState stays null and both views end up hidden.
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Re-registers slot 0 on every such pass, so a model returning a new
                // ObservableBoolean is observed in place of the old one. null unregisters it.
                updateRegistration(0, viewModelLoadingState);


                // A null ObservableBoolean leaves the value false.
                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateV = viewModelLoadingState.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingStateV) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loadingState.get() ? View.VISIBLE : View.GONE
                viewModelLoadingStateVViewVISIBLEViewGONE = viewModelLoadingStateV ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: loading true gives View.VISIBLE to both views. False or no model gives
        // View.GONE, removing them from layout.
        if ((dirtyFlags & 0x7L) != 0) {
            this.iconImage.setVisibility(viewModelLoadingStateVViewVISIBLEViewGONE);
            this.bottomFrame.setVisibility(viewModelLoadingStateVViewVISIBLEViewGONE);
        }
        // Listeners are set only on the whole-layout flag, so a model swap alone (0x2) does not
        // reattach them. The callbacks read this.viewModel at click time anyway.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback5);
            this.iconImage.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2 viewModel = this.viewModel;



        // Source ids match those given to the callbacks in the constructor: 2 for actionButton, 1
        // for iconImage.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Taps with no model set do nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelDebounce();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard for the iconImage tap.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoneClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loadingState.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.loadingState.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
