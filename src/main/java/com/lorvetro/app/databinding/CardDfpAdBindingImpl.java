/*
 * Binds a card layout holding a clickable ad container, an ad image and a progress bar to a
 * DFPAdCardViewModel. Setting the view model, or a change to its isLoading flag, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and sets the progress bar's visibility. Clicks on the container and the image reach
 * onClick2 through two callback objects built once in the constructor. Those callbacks forward to
 * whatever view model is current, so the model can be swapped without attaching new listeners.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;

public class CardDfpAdBindingImpl extends CardDfpAdBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds tells mapBindings to put the view with id
     * R.id.gd into slot 4 of the bindings array; slots 1 to 3 are found by their tags, and the
     * root is slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback21;

    /**
     * Bit 0x1 marks an isLoading change, 0x2 a new or changed view model, and 0x4 a full rebind
     * that also attaches the click listeners. Starting at -1 leaves every bit set until
     * invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gd, 4);
    }

    public CardDfpAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardDfpAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches isLoading and slot 1 watches the
        // view model itself.
        super(bindingComponent, root, 2
                , (carbon.widget.FrameLayout) bindings[1]
                , (CustomImageView) bindings[2]
                , (NonSkippableViewLayout) bindings[4]
                , (ProgressBar) bindings[3]
        );
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // captured.
        this.adContainer.setTag(null);
        this.adImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone still passes the 0x7 mask in
            // executeBindings, so a full rebind both recomputes the visibility and attaches the
            // listeners.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (4 == variableId) {
            setAdViewModel((DFPAdCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdViewModel(DFPAdCardViewModel AdViewModel) {
        // Moves the slot 1 listener from the old view model to the new one, or drops it for null,
        // so later slot 1 changes in onFieldChange refer to this model.
        updateRegistration(1, AdViewModel);
        this.mViewModel = AdViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class that a rebind is needed, and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onViewModelChanged((DFPAdCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean VisibilityChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change that an ObservableBoolean reports when it is
            // set.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(DFPAdCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibilityJavaLangObjectNullViewVISIBLEViewGONE = 0;
        DFPAdCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Slot 0 is registered again on each pass, so a new view model's isLoading replaces
            // the old one. With no view model, null is registered and listening stops.
            ObservableBoolean viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            updateRegistration(0, viewModelIsLoading);

            boolean viewModelIsLoadingGet = false;
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the progress bar is shown only while loading
            viewModelVisibilityJavaLangObjectNullViewVISIBLEViewGONE = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
        }
        // Only a full rebind (0x4) attaches the listeners. Loading and view model changes leave
        // them in place, since the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.adContainer.setOnClickListener(mCallback21);
            this.adImage.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isLoading set to true gives flags 0x1, which passes 0x7, so the bar becomes
            // VISIBLE and the listeners are left alone. A null view model reads as not loading and
            // gives GONE.
            this.progressBar.setVisibility(viewModelVisibilityJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the container callback and calls onDismiss; id 2 is the image callback
        // and calls onImageClicked. Either does nothing while no view model is set.
        switch (sourceId) {
            case 1: {
                DFPAdCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                DFPAdCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onImageClicked();
                }
                break;
            }
        }
    }
}
