/*
 * Binds the second relevancy sheet to RelevancyBottomSheetVM2. The view model's contentVisible and
 * loadingState booleans set the visibility of three sections, and three views forward clicks to
 * it. The two observables use slots 0 and 1 and the view model uses slot 2. A change in any of
 * them sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * bits, re-reads only values whose bits are set and updates just the affected views. Click
 * listeners are attached only on a full invalidation.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2;

public class DialogRelevancy2BindingImpl extends DialogRelevancy2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding tag are looked up into slots 7 to 13 of the bindings
        // array. Slots 0 to 6 hold the tagged views, with slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.J1, 7);
        sViewsWithIds.put(R.id.Wf, 8);
        sViewsWithIds.put(R.id.Lg, 9);
        sViewsWithIds.put(R.id.gc, 10);
        sViewsWithIds.put(R.id.o6, 11);
        sViewsWithIds.put(R.id.F1, 12);
        sViewsWithIds.put(R.id.D1, 13);
    }
    // views
    @NonNull
    private final carbon.widget.ConstraintLayout rootLayout;
    /**
     * Each listener carries a source id that onClick2 switches on: 1 dismisses, 2 resets and 3
     * adds tags.
     */
    @Nullable
    private final View.OnClickListener mResetClickListener;
    @Nullable
    private final View.OnClickListener mAddTagsClickListener;
    @Nullable
    private final View.OnClickListener mDismissClickListener;

    public DialogRelevancy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: seven tagged slots plus seven slots found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRelevancy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observable slots for contentVisible, loadingState and the view model.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (carbon.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the binding tags after mapping keeps these views out of later tag lookups.
        this.firstSection.setTag(null);
        this.closeIcon.setTag(null);
        this.choicesLayout.setTag(null);
        this.rootLayout = (carbon.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeSection.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mResetClickListener = new OnClickListener(this, 2);
        mAddTagsClickListener = new OnClickListener(this, 3);
        mDismissClickListener = new OnClickListener(this, 1);
        // Must run after the listeners are created, because the first binding pass attaches them.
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
            // 0x8 is the full-invalidation bit. Every mask tested in executeBindings includes it,
            // so the next pass recomputes all visibilities and attaches the click listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateRegistration: 0 is contentVisible, 1 is
                // loadingState and 2 is the view model.
                return onChangeContentVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((RelevancyBottomSheetVM2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentVisible(ObservableBoolean ContentVisible, int fieldId) {
        // An ObservableBoolean reports a change with fieldId 0. Each handler maps its slot to one
        // dirty bit (0x1, 0x2 or 0x4) and returns true so a rebind is scheduled. Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RelevancyBottomSheetVM2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((RelevancyBottomSheetVM2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RelevancyBottomSheetVM2 ViewModel) {
        // Moving slot 2 to the new view model drops callbacks from the previous one, so only the
        // current one can dirty this binding. A null view model just unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Bits set by callbacks during this pass are then
            // kept for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelevancyBottomSheetVM2 viewModel = mViewModel;
        int firstSectionVisibility = 0;
        int relativeSectionVisibility = 0;
        int choicesLayoutVisibility = 0;

        // 0xf covers every input bit. 0xd means contentVisible, the view model or a full pass
        // changed; 0xe is the same with loadingState in place of contentVisible.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean contentVisible = null;
                // With no view model or no observable, the value stays false, which hides
                // choicesLayout.
                if (viewModel != null) {
                    contentVisible = viewModel.contentVisible;
                }
                updateRegistration(0, contentVisible);
                boolean contentVisibleValue = false;
                if (contentVisible != null) {
                    contentVisibleValue = contentVisible.get();
                }
                dirtyFlags |= contentVisibleValue ? 0x80L : 0x40L;
                // 0 is View.VISIBLE and 8 is View.GONE. For example, contentVisible true gives 0
                // and shows the choices.
                choicesLayoutVisibility = contentVisibleValue ? 0 : 8;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean loadingState = null;
                if (viewModel != null) {
                    loadingState = viewModel.loadingState;
                }
                updateRegistration(1, loadingState);
                boolean loadingStateValue = false;
                if (loadingState != null) {
                    loadingStateValue = loadingState.get();
                }
                dirtyFlags |= loadingStateValue ? 0x220L : 0x110L;
                // The two sections swap. loadingState true shows firstSection and hides
                // relativeSection; false does the reverse.
                firstSectionVisibility = loadingStateValue ? 0 : 8;
                relativeSectionVisibility = loadingStateValue ? 8 : 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Views are set only when one of their inputs' bits is set. For example, a change to
            // contentVisible alone (0x1) leaves both sections untouched.
            this.firstSection.setVisibility(firstSectionVisibility);
            this.relativeSection.setVisibility(relativeSectionVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener objects never change, so they are attached once per full invalidation
            // rather than on every value change.
            this.closeIcon.setOnClickListener(mDismissClickListener);
            this.actionButton.setOnClickListener(mResetClickListener);
            this.footerText.setOnClickListener(mAddTagsClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.choicesLayout.setVisibility(choicesLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetVM2 viewModel = mViewModel;

        // sourceId is the id given to each listener in the constructor. Each case calls the view
        // model only when one is set, so clicks before setViewModel do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetToDefault();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddTagsClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissSheet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
