/*
 * Binds a banner ad card to a DFPBannerAdCardViewModel so that one of the content layout and the
 * error view is visible, chosen by the model's errorVisible flag. Setting the view model, or a
 * change to that flag, sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, reads the flag and sets both visibilities together. The
 * placeholder is captured from slot 3 by its id, but nothing here binds it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;

public class CardDfpBannerAdBindingImpl extends CardDfpBannerAdBinding {

    /**
     * sViewsWithIds sends the view with id R.id.Sc to slot 3. Slots 1 and 2, the content layout
     * and error view, are found by their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 marks an errorVisible change, 0x2 a view model set or changed, and 0x4 a full
     * rebind. -1 keeps all bits set until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Sc, 3);
    }

    public CardDfpBannerAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardDfpBannerAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for errorVisible and 1 for the view model.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[1]
                , (CustomErrorView) bindings[2]
                , (carbon.widget.FrameLayout) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so a full rebind recomputes both visibilities.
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
        if (4 == variableId) {
            setBannerAdViewModel((DFPBannerAdCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerAdViewModel(DFPBannerAdCardViewModel BannerAdViewModel) {
        // Moves the slot 1 listener to the new model before storing it. A null model simply stops
        // the listening.
        updateRegistration(1, BannerAdViewModel);
        this.mViewModel = BannerAdViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the errorVisible flag and slot 1 the view model. A true result from either
        // handler marks the binding dirty.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onViewModelChanged((DFPBannerAdCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean VisibilityChanged, int fieldId) {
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

    private boolean onViewModelChanged(DFPBannerAdCardViewModel ViewModel, int fieldId) {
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
        int viewModelErrorVisibleVisibilityViewGoneViewVISIBLE = 0;
        int viewModelErrorVisibleVisibilityViewVISIBLEViewGONE = 0;
        DFPBannerAdCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelErrorVisible = null;
            if (viewModel != null) {
                viewModelErrorVisible = viewModel.errorVisible;
            }
            // Slot 0 is registered again on each pass, so switching view models moves the listener
            // to the new model's errorVisible. A null model registers null and listening stops.
            updateRegistration(0, viewModelErrorVisible);

            boolean viewModelErrorVisibleGet = false;
            if (viewModelErrorVisible != null) {
                viewModelErrorVisibleGet = viewModelErrorVisible.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelErrorVisibleGet) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }

            // the content is hidden while the error view is shown, and vice versa
            viewModelErrorVisibleVisibilityViewGoneViewVISIBLE = viewModelErrorVisibleGet ? View.GONE : View.VISIBLE;
            viewModelErrorVisibleVisibilityViewVISIBLEViewGONE = viewModelErrorVisibleGet ? View.VISIBLE : View.GONE;
        }
        // Example: errorVisible set to false gives flags 0x1, so contentLayout becomes VISIBLE and
        // errorView GONE. With no view model the flag reads false, which gives the same result.
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(viewModelErrorVisibleVisibilityViewGoneViewVISIBLE);
            this.errorView.setVisibility(viewModelErrorVisibleVisibilityViewVISIBLEViewGONE);
        }
    }
}
