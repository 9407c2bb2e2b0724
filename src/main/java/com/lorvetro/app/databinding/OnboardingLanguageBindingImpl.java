/*
 * Connects the inflated layout to an OnboardingCardViewModel through a single click binding, whose
 * handler onClick2 calls onRefresh on whatever view model is set at click time. The constructor
 * maps the view tree once, hands the views to the base class and schedules a first pass that
 * installs the listener. setViewModel and the model's own change notifications only set dirty bits
 * and request a rebind. executeBindings takes and clears those bits under the object's lock, and
 * only the listener bit leads to work on a view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

/**
 * Binds the language onboarding layout to an OnboardingCardViewModel. Its only binding is the
 * click listener on descriptionText, which forwards to onRefresh (the card's feedback screen).
 */
public class OnboardingLanguageBindingImpl extends OnboardingLanguageBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the bindings array that mapBindings fills. Slots 0 and 1 are
        // not listed because rootContainer and descriptionText are found by their tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v, 2);
        sViewsWithIds.put(R.id.Zl, 3);
        sViewsWithIds.put(R.id.M9, 4);
        sViewsWithIds.put(R.id.uh, 5);
        sViewsWithIds.put(R.id.Oj, 6);
        sViewsWithIds.put(R.id.Zj, 7);
        sViewsWithIds.put(R.id.ce, 8);
        sViewsWithIds.put(R.id.Ed, 9);
        sViewsWithIds.put(R.id.Dd, 10);
        sViewsWithIds.put(R.id.f5, 11);
        sViewsWithIds.put(R.id.d5, 12);
        sViewsWithIds.put(R.id.e5, 13);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public OnboardingLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OnboardingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, is reserved, and setViewModel registers the view
        // model there.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.rootContainer.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the dirty bits to exactly 0x2, replacing the all-ones start value of the field, so
        // the first executeBindings pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted. Any other id returns false and leaves the binding
        // untouched, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel) {
        // Observes the new view model in slot 0, so its change notifications reach onFieldChange
        // with localFieldId 0. Registering replaces whatever was observed there before, and null
        // leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding library's whole-object change. A single-property change
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor's 0x2 bit installs the listener. A later view model change (0x1)
        // runs this pass without touching any view, because the listener reads the view model when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.descriptionText.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.mViewModel;



        // The field is read once into a local, so a setViewModel(null) on another thread between
        // the check and the call cannot make the call fail. With no view model, the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRefresh();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
