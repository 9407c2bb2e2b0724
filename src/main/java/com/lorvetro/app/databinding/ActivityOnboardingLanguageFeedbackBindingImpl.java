/*
 * Binds the onboarding feedback layout to an OnboardingLanguageFeedbackVM so that tapping the
 * ImageView in slot 1 calls close on the model. The constructor maps seven views, passes five to
 * the base class, keeps the root and the ImageView, and creates one click callback with source id
 * 1. setViewModel registers the model as observable slot 0, marks it dirty and asks for a rebind.
 * executeBindings attaches the click callback only on the whole-layout flag, and onClick2 forwards
 * the tap.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import com.lorvetro.app.R;

public class ActivityOnboardingLanguageFeedbackBindingImpl extends ActivityOnboardingLanguageFeedbackBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from these ids. Slot 1, the ImageView, has no entry here and is found
        // through its binding tag, which is why its tag is cleared below.
        sViewsWithIds.put(R.id.S7, 2);
        sViewsWithIds.put(R.id.Y5, 3);
        sViewsWithIds.put(R.id.lj, 4);
        sViewsWithIds.put(R.id.mj, 5);
        sViewsWithIds.put(R.id.zb, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    /**
     * Built once in the constructor and reused. Source id 1 is the value passed back to onClick2.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ActivityOnboardingLanguageFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingLanguageFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM ViewModel) {
        // Registering slot 0 lets property changes on the model reach onFieldChange. Passing null
        // unregisters the previous model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules a pass through
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM ViewModel, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the whole-layout flag 0x2 attaches the listener, so it is set after invalidateAll
        // and not on model changes. Example: setViewModel alone leaves 0x1, and 0x1 & 0x2 is 0, so
        // nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
