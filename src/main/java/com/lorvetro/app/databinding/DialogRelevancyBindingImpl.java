/*
 * Binds the first relevancy sheet to RelevancyBottomSheetVM. The showError, hasChanges and
 * showLoading booleans decide which layouts are visible and how the save button looks, and three
 * buttons forward clicks to the view model. The observables use slots 0 to 2 and the view model
 * uses slot 3, each with its own dirty bit, and invalidateAll adds bit 0x10 for a full pass.
 * executeBindings snapshots the bits and reads each value only when a dependent view needs it. It
 * then derives visibilities, text color and background, and updates only the views whose inputs
 * changed.
 */
package com.lorvetro.app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM;

public class DialogRelevancyBindingImpl extends DialogRelevancyBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 are filled by id lookup. Slots 0 to 6 hold the tagged views, with slot 0
        // the root frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Yf, 7);
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.Xf, 9);
        sViewsWithIds.put(R.id.gc, 10);
        sViewsWithIds.put(R.id.o6, 11);
        sViewsWithIds.put(R.id.tr, 12);
    }
    // views
    @NonNull
    private final android.widget.Button mSaveButton;
    /**
     * These two buttons, from slots 5 and 6, are held only here because the base class has no
     * field for them.
     */
    @NonNull
    private final android.widget.Button mPersonalizeButton;
    /**
     * Source ids passed to onClick2: 1 retries from actionButton, 2 saves and 3 opens
     * personalization.
     */
    @Nullable
    private final View.OnClickListener mSaveClickListener;
    @Nullable
    private final View.OnClickListener mPersonalizeClickListener;
    @Nullable
    private final View.OnClickListener mRetryClickListener;

    public DialogRelevancyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: seven tagged slots plus six found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRelevancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots for showError, hasChanges, showLoading and the view model.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorvetro.app.ui.customView.WrapContentViewPager) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        // The save and personalize buttons come from slots 5 and 6. Their tags are cleared like
        // the others so later mapping does not find them again.
        this.mSaveButton = (android.widget.Button) bindings[5];
        this.mSaveButton.setTag(null);
        this.mPersonalizeButton = (android.widget.Button) bindings[6];
        this.mPersonalizeButton.setTag(null);
        this.frameContainer.setTag(null);
        this.viewPager.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mSaveClickListener = new OnClickListener(this, 2);
        mPersonalizeClickListener = new OnClickListener(this, 3);
        mRetryClickListener = new OnClickListener(this, 1);
        // Must run after the listeners are created, because the first pass attaches them under bit
        // 0x10.
        invalidateAll();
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
            // 0x10 is the full-invalidation bit. Every mask tested in executeBindings includes it,
            // so the next pass recomputes everything and attaches the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 is showError, 1 is hasChanges, 2
        // is showLoading and 3 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeShowError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHasChanges((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeShowLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((RelevancyBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowError(ObservableBoolean ShowError, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableBoolean sends, sets this
        // slot's bit (0x1 here) and asks for a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasChanges(ObservableBoolean HasChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLoading(ObservableBoolean ShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RelevancyBottomSheetVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((RelevancyBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RelevancyBottomSheetVM ViewModel) {
        // Moving slot 3 to the new view model stops callbacks from the previous one. The 0x8 bit
        // then makes every derived value be recomputed.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A callback that fires while this pass runs then
            // sets fresh bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelevancyBottomSheetVM viewModel = mViewModel;
        ObservableBoolean showLoading = null;
        boolean showErrorValue = false;
        boolean hasChangesValue = false;
        boolean showLoadingValue = false;
        int errorVisibility = 0;
        int textColor = 0;
        int loadingVisibility = 0;

        // Each mask combines input bits with 0x8 (view model) and 0x10 (full pass): 0x1d for
        // showError or showLoading, 0x1a for hasChanges, 0x1c for showLoading and 0x19 for
        // showError.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableBoolean showError = null;
                if (viewModel != null) {
                    showError = viewModel.showError;
                }
                updateRegistration(0, showError);
                if (showError != null) {
                    showErrorValue = showError.get();
                }
                // The 0x100/0x80 bits record which showError branch was taken. The 0x2000 bit set
                // next, when showError is false, tells a later block to read showLoading as well.
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showErrorValue ? 0x100L : 0x80L;
                }
                dirtyFlags |= showErrorValue ? 0x4000L : 0x2000L;
                // With showError false and any bit of 0x19 set, this gives 8 and hides
                // secondLayout. showError true gives 0 and shows it.
                errorVisibility = (dirtyFlags & 0x19L) != 0 && !showErrorValue ? 8 : 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean hasChanges = null;
                if (viewModel != null) {
                    hasChanges = viewModel.hasChanges;
                }
                updateRegistration(1, hasChanges);
                if (hasChanges != null) {
                    hasChangesValue = hasChanges.get();
                }
                // Bit 0x20000 is set only when hasChanges is false. It triggers loading the
                // fallback background below.
                dirtyFlags |= hasChangesValue ? 0x40400L : 0x20200L;
                // Resolves the text color against the save button's context: R.color.x8 when there
                // are changes, R.color.v0 otherwise.
                textColor = ViewDataBinding.getColorFromResource(mSaveButton, hasChangesValue ? R.color.x8 : R.color.v0);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    showLoading = viewModel.showLoading;
                }
                updateRegistration(2, showLoading);
                if (showLoading != null) {
                    showLoadingValue = showLoading.get();
                }
                dirtyFlags |= showLoadingValue ? 0x40L : 0x20L;
                // Applies to firstLayout: 0 while loading, 8 otherwise.
                loadingVisibility = showLoadingValue ? 0 : 8;
            }
        }
        // background used when there are no changes, chosen by the initialized state
        Drawable initializedBackground = null;
        // isInitialized is a plain field with no registration, so it is read again only when
        // hasChanges is false in this pass. It selects R.drawable.t when true and R.drawable.s
        // when false.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean isInitialized = false;
            if (viewModel != null) {
                isInitialized = viewModel.isInitialized;
            }
            dirtyFlags |= isInitialized ? 0x10000L : 0x8000L;
            Context context;
            int drawableRes;
            if (isInitialized) {
                context = mSaveButton.getContext();
                drawableRes = R.drawable.t;
            } else {
                context = mSaveButton.getContext();
                drawableRes = R.drawable.s;
            }
            initializedBackground = AppCompatResources.getDrawable(context, drawableRes);
        }
        // The pager also depends on showLoading, but the block above reads it only for bits 0x1c.
        // If showError changed alone (0x1) and is false, showLoading is read and registered here.
        // For example, with showLoading true, pagerHidden becomes true.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                showLoading = viewModel.showLoading;
            }
            updateRegistration(2, showLoading);
            if (showLoading != null) {
                showLoadingValue = showLoading.get();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= showLoadingValue ? 0x40L : 0x20L;
            }
        }
        int pagerVisibility = 0;
        if ((dirtyFlags & 0x1dL) != 0) {
            // The pager is hidden while an error or loading is shown. For example, showError false
            // and showLoading true gives true and visibility 8.
            boolean pagerHidden = showErrorValue || showLoadingValue;
            dirtyFlags |= pagerHidden ? 0x1000L : 0x800L;
            pagerVisibility = pagerHidden ? 8 : 0;
        }
        Drawable saveButtonBackground = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            // hasChanges true selects R.drawable.u. Otherwise it uses the background chosen from
            // isInitialized above, which was loaded because bit 0x20000 is set in exactly this
            // case.
            saveButtonBackground = hasChangesValue ? AppCompatResources.getDrawable(mSaveButton.getContext(), R.drawable.u) : initializedBackground;
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each view is updated only when one of its inputs' bits is set. For example, a
            // hasChanges change (0x2) leaves every layout's visibility alone.
            this.firstLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.secondLayout.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener objects never change, so they are attached only on a full invalidation.
            this.mSaveButton.setOnClickListener(mSaveClickListener);
            this.mPersonalizeButton.setOnClickListener(mPersonalizeClickListener);
            this.actionButton.setOnClickListener(mRetryClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Background and text color are applied under the same mask, so both always follow the
            // same hasChanges value.
            ViewBindingAdapter.setBackground(this.mSaveButton, saveButtonBackground);
            this.mSaveButton.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.viewPager.setVisibility(pagerVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM viewModel = mViewModel;


        // Each case runs its view model action only when a view model is set, so clicks before
        // setViewModel do nothing.
        switch(sourceId) {
            case 2: {

                if (viewModel != null) {
                    // viewModel != null
                    viewModel.save();
                }
                break;
            }
            case 3: {

                if (viewModel != null) {
                    // viewModel != null
                    viewModel.onPersonalizeClick();
                }
                break;
            }
            case 1: {

                if (viewModel != null) {
                    // viewModel != null
                    viewModel.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
