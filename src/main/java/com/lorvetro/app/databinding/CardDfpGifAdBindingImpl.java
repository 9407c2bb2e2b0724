/*
 * Binds a GIF ad card: it forwards clicks on the container and the image to the view model, and
 * shows or hides the progress bar from an ObservableBoolean that the view model exposes. Two
 * observable slots are registered, slot 1 for the view model and slot 0 for that boolean, and
 * their changes set dirty bits 0x2 and 0x1; invalidateAll sets bit 0x4. executeBindings reads and
 * clears the flags under a lock. Whenever any of the three low bits is set, it re-reads and
 * re-registers the boolean; it attaches click listeners only on full invalidation.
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
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;

public class CardDfpGifAdBindingImpl extends CardDfpGifAdBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only one id is looked up this way; it fills slot 4, the NonSkippableViewLayout, while
        // slots 1 to 3 are cast directly in the private constructor.
        sViewsWithIds.put(R.id.gd, 4);
    }

    // views
    private final FrameLayout mboundView0;

    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    // State
    private long mDirtyFlags = -1L;

    public CardDfpGifAdBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardDfpGifAdBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Local field count is 2 because both the view model and its placeholderVisible boolean
        // are observed.
        super(bindingComponent, root, 2, (carbon.widget.FrameLayout) bindings[1],
                (CustomImageView) bindings[2],
                (NonSkippableViewLayout) bindings[4],
                (ProgressBar) bindings[3]);

        this.gifContainer.setTag(null);
        this.gifImage.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.progressBar.setTag(null);
        setRootTag(root);

        // listeners
        mClickListener2 = new OnClickListener(this, 2);
        // Source id 1 goes to the container (onCardClicked) and id 2 to the image (onGifClicked),
        // whatever order the listeners are created in.
        mClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 0x4, the only bit that triggers listener attachment; it also falls within
            // the 0x7 mask, so the progress bar is refreshed as well.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returns {@code true} if at least one data changed recently and is still being processed.
     * If {@code false} is returned, then no data changed, or all the changes have been published.
     *
     * @return Whether the data has changed and not all the changes have been published.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the placeholderVisible boolean registered in executeBindings; slot 1
                // is the view model from setGifViewModel.
                return onChangeAdVisibility((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((DFPGifCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setGifViewModel((DFPGifCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGifViewModel(DFPGifCardViewModel viewModel) {
        // Slot 1 is used here; slot 0 is left to the boolean, which executeBindings registers once
        // it reads the new view model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean adVisibility = null;
        boolean adVisible = false;
        int viewModelAdVisibilityHiddenNewsVisibility = 0;
        // Read once into a local, so every use in this pass sees the same view model even if the
        // field is reassigned during the pass.
        DFPGifCardViewModel viewModel = this.viewModel;


        // Any of bits 0x1, 0x2 or 0x4 means the boolean or its owner may have changed, so the
        // visibility is recomputed; for example, after setGifViewModel the flags are 0x2, 0x2 &
        // 0x7 is non-zero, and the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.placeholderVisible
                adVisibility = viewModel.placeholderVisible;
            }
            // Registering even a null value unregisters the previous boolean, so a view model swap
            // stops updates from the old one; with no view model the progress bar ends up GONE,
            // because adVisible stays false.
            updateRegistration(0, adVisibility);


            if (adVisibility != null) {
                adVisible = adVisibility.get();
            }
            // records which visibility branch was taken
            dirtyFlags |= adVisible ? 0x10L : 0x8L;
            // true gives View.VISIBLE and false gives View.GONE, so a hidden progress bar takes no
            // layout space.
            viewModelAdVisibilityHiddenNewsVisibility = adVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.gifContainer.setOnClickListener(mClickListener1);
            this.gifImage.setOnClickListener(mClickListener2);
        }
        // Uses the same 0x7 mask as the read above, so the value is applied only on passes where
        // it was computed; otherwise the default 0, which equals View.VISIBLE, would be set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelAdVisibilityHiddenNewsVisibility);
        }
    }

    @Override public final void onClick2(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                DFPGifCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                        viewModel.onCardClicked();
                }
                break;
            case 2:
                DFPGifCardViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                        viewModel2.onGifClicked();
                }
                break;
        }
    }

    private boolean onChangeViewModel(DFPGifCardViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, which makes executeBindings re-read the boolean through the
     * 0x7 mask; other field ids return false.
     */
    private boolean onChangeAdVisibility(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
