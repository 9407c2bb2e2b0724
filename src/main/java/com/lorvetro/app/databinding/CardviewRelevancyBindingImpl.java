/*
 * Connects the relevancy preference card's views to a RelevancyPreferenceCardViewModel. The view
 * model's isSubmitting field drives the progress indicator's visibility, and the two main buttons
 * forward clicks to the view model. Setting the view model registers it in observable slot 1 and
 * sets dirty bit 0x2; executeBindings then registers its isSubmitting field in slot 0. After that,
 * changes to the field set bit 0x1 and changes to the view model set bit 0x2. Click listeners are
 * built once in the constructor and attached only when bit 0x4 from invalidateAll is present, and
 * every read or write of mDirtyFlags holds this object's lock.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.RelevancyPreferenceCardViewModel;

public class CardviewRelevancyBindingImpl extends CardviewRelevancyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 are not listed; the constructor reads them as the root, secondaryButton,
     * primaryButton and progressIndicator, and clears their tags, since these are the views this
     * binding writes to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v, 4);
        sViewsWithIds.put(R.id.p2, 5);
        sViewsWithIds.put(R.id.Oj, 6);
        sViewsWithIds.put(R.id.Pj, 7);
        sViewsWithIds.put(R.id.V1, 8);
        sViewsWithIds.put(R.id.R1, 9);
        sViewsWithIds.put(R.id.Lg, 10);
        sViewsWithIds.put(R.id.e3, 11);
        sViewsWithIds.put(R.id.uq, 12);
        sViewsWithIds.put(R.id.card_title, 13);
        sViewsWithIds.put(R.id.card_subtext, 14);
        sViewsWithIds.put(R.id.button_save_relevancy, 15);
        sViewsWithIds.put(R.id.button_login_save_relevancy, 16);
        sViewsWithIds.put(R.id.rv_relevancy_list, 17);
        sViewsWithIds.put(R.id.toolbar_container, 18);
        sViewsWithIds.put(R.id.container_save_relevancy, 19);
        sViewsWithIds.put(R.id.validation_msg, 20);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The listener with source ID 1 goes on secondaryButton, and the one with source ID 2 goes on
     * primaryButton; onClick2 maps these IDs to view-model calls.
     */
    private final View.OnClickListener mCallback2;

    public CardviewRelevancyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slots 0 to 3 plus the 17 IDs in the table above, which reach index 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardviewRelevancyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots: 0 for the isSubmitting field and 1 for the view model
        // itself.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CollapsingToolbarLayout) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (CircularProgressIndicator) bindings[3]
            , (RecyclerView) bindings[10]
            , (Toolbar) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[12]
        
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressIndicator.setTag(null);
        setRootTag(root);
        // The integer is the source ID that onClick2 switches on, so it must stay in step with the
        // cases there.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x4, so the first pass attaches the click listeners and reads isSubmitting.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelevancyPreferenceCardViewModel viewModel = this.viewModel;
        Boolean viewModelIsSubmittingGet = null;
        int viewModelIsSubmittingViewGONEViewVISIBLE = 0;
        ObservableField<Boolean> viewModelIsSubmitting = null;

        // Mask 0x7 covers an isSubmitting change (0x1), a new view model (0x2) and a full
        // invalidation (0x4); any of them makes the pass read the field again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSubmitting
                    viewModelIsSubmitting = viewModel.isSubmitting();
                }
                // Registers the current field in slot 0 and replaces any earlier one, so a new
                // view model's field is observed and the old one stops causing rebinds. Passing
                // null simply removes the registration.
                updateRegistration(0, viewModelIsSubmitting);

                if (viewModelIsSubmitting != null) {
                    // read viewModel.isSubmitting.get()
                    viewModelIsSubmittingGet = viewModelIsSubmitting.get();
                }

                // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                // into false, so the indicator falls back to GONE.
                boolean viewModelIsSubmittingUnboxed = ViewDataBinding.safeUnbox(viewModelIsSubmittingGet);
                if ((dirtyFlags & 0x7L) != 0) {
                    // Records the branch taken in the local copy only: 0x10 when submitting, 0x8
                    // when not.
                    dirtyFlags |= viewModelIsSubmittingUnboxed ? 0x10L : 0x8L;
                }

                // the progress indicator is only shown while submitting
                viewModelIsSubmittingViewGONEViewVISIBLE = viewModelIsSubmittingUnboxed ? View.VISIBLE : View.GONE;
        }
        // The listeners depend on nothing observable, so they are attached only on a full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        // Applies the visibility worked out above whenever one of the 0x7 bits was set; for
        // example, isSubmitting true gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressIndicator.setVisibility(viewModelIsSubmittingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                RelevancyPreferenceCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 2: {
                RelevancyPreferenceCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x4 rather than all bits. Because 0x4 lies inside the 0x7 mask, the
            // next pass both reads isSubmitting again and attaches the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the view-model variable ID; any other ID returns false.
        if (4 == variableId) {
            setViewModel((RelevancyPreferenceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering first means that later change notices from the new object, in slot 1, set bit
     * 0x2. The method then stores the field, marks 0x2, notifies observers of property 4 and
     * requests a rebind.
     */
    public void setViewModel(@Nullable RelevancyPreferenceCardViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isSubmitting field and slot 1 is the view model; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubmitting((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((RelevancyPreferenceCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitting(ObservableField<Boolean> RelevancyPreferenceCardViewModelIsSubmitting, int fieldId) {
        // Only field ID 0 marks the binding dirty; an ObservableField reports a value change under
        // that ID.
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
    private boolean onChangeViewModel(RelevancyPreferenceCardViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets bit 0x2, which makes executeBindings fetch
        // isSubmitting again.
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
}
