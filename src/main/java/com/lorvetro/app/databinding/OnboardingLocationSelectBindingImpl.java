/*
 * Binds the location selection layout to an OnboardingCardViewModel and its observable
 * locationScreenVisible flag. The constructor maps the views, creates three click callbacks with
 * source ids 1 to 3, and schedules a first pass. Each executeBindings pass reads the flag,
 * re-registers it for observation, and shows one of panelLayout or otherPanel while hiding the
 * other. The listeners are installed only on a pass that carries bit 0x4. Clicks arrive in
 * onClick2, which picks the view model method by source id and does nothing if no view model is
 * set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

/**
 * Binds the location selection layout. It wires three click listeners and switches visibility
 * between panelLayout and otherPanel according to viewModel.locationScreenVisible.
 */
public class OnboardingLocationSelectBindingImpl extends OnboardingLocationSelectBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 14. Slots 0 to 5 hold the tagged views (rootFrame,
        // panelLayout, actionLink, primaryButton, secondaryButton, otherPanel), whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M1, 6);
        sViewsWithIds.put(R.id.uc, 7);
        sViewsWithIds.put(R.id.Fj, 8);
        sViewsWithIds.put(R.id.hc, 9);
        sViewsWithIds.put(R.id.ic, 10);
        sViewsWithIds.put(R.id.tc, 11);
        sViewsWithIds.put(R.id.xh, 12);
        sViewsWithIds.put(R.id.pf, 13);
        sViewsWithIds.put(R.id.jc, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout otherPanel;
    /**
     * panelLayout (slot 1) and otherPanel (slot 5) are kept here because executeBindings sets
     * their visibility; rootFrame is held so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout panelLayout;
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public OnboardingLocationSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OnboardingLocationSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the view model and slot 1 holds its locationScreenVisible
        // field.
        super(bindingComponent, root, 2
                , (carbon.widget.RelativeLayout) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.panelLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.panelLayout.setTag(null);
        this.otherPanel = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.otherPanel.setTag(null);
        this.actionLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // The number given to each OnClickListener is the sourceId passed back to onClick2:
        // actionLink gets 1, primaryButton 2 and secondaryButton 3. Changing one without changing
        // its case there sends the click to a different view model method.
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Sets only 0x4. The 0x7 mask in executeBindings includes that bit, so the first pass both
        // installs the listeners and computes visibility, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel) {
        // Slot 0 is the view model. The locationScreenVisible field is registered separately in
        // slot 1 during executeBindings, once the model is known.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) object, fieldId);
            case 1 :
                // Case 1 receives changes of the locationScreenVisible field. Its set(...)
                // notifies with field id 0, which sets bit 0x2 and leads to a new visibility pass.
                return onChangeViewModelField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelField(androidx.databinding.ObservableField<java.lang.Boolean> viewModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock keeps any change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFieldValueGoneViewVISIBLE = 0;
        boolean viewModelFieldValue = false;
        int viewModelFieldValueGoneViewVISIBLE1 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelField = null;
        com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;

        // Any of the three bits triggers recomputation: a new view model (0x1), a changed flag
        // (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model the field stays null, and safeUnbox below turns a null or unset
            // value into false.
            if (viewModel != null) {
                // read viewModel.locationScreenVisible
                viewModelField = viewModel.locationScreenVisible;
            }
            // Re-registering each pass follows a replaced locationScreenVisible instance. With no view
            // model, null is registered and the old field stops being observed.
            updateRegistration(1, viewModelField);


                // read viewModel.locationScreenVisible.get()
                viewModelFieldValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelField != null ? viewModelField.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                // record the branch taken
                if(viewModelFieldValue) {
                        dirtyFlags |= 0x50L;
                } else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read viewModel.locationScreenVisible.get() ? View.GONE : View.VISIBLE
                viewModelFieldValueGoneViewVISIBLE = ((viewModelFieldValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.locationScreenVisible.get() ? View.VISIBLE : View.GONE
                viewModelFieldValueGoneViewVISIBLE1 = ((viewModelFieldValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only when 0x4 is present, so changes to the view model or the flag do
        // not reinstall them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback6);
            this.actionLink.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two panels receive opposite values. False, including the no-model case, gives
            // panelLayout VISIBLE and otherPanel GONE; true gives panelLayout GONE and otherPanel
            // VISIBLE.
            this.panelLayout.setVisibility(viewModelFieldValueGoneViewVISIBLE);
            this.otherPanel.setVisibility(viewModelFieldValueGoneViewVISIBLE1);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Each case reads this.viewModel once into a local before checking it, so the null check
        // and the call use the same object. A sourceId other than 1 to 3 matches no case and has
        // no effect.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refreshHomeActivity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeCard();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.locationScreenVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
