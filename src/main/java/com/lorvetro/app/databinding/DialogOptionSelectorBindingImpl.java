/*
 * Binds the option selector layout, which has one tagged view and one observable slot reserved for
 * the view model. Dirty flags hold pending work: invalidateAll and field-change callbacks set
 * bits, hasPendingBindings reports them, and executeBindings clears them. No view is updated,
 * because no expression here reads the view model.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheetVM;

public class DialogOptionSelectorBindingImpl extends DialogOptionSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogOptionSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 is the tagged recycler view. No views
        // are looked up by id, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogOptionSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view, so later mapping does not
        // match it again.
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            // 0x2 is the full-invalidation bit from the flag mapping below. The lock is needed
            // because bits may be set from whatever thread fires an observable callback.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionSelectorBottomSheetVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OptionSelectorBottomSheetVM ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, sets the view-model bit. Any other
        // property id returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel variable. Any other id returns false, so the caller can
        // tell the variable is unknown here.
        if (4 == variableId) {
            setViewModel((OptionSelectorBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It does not register for callbacks, set a dirty bit or request a
     * rebind.
     */
    public void setViewModel(@Nullable OptionSelectorBottomSheetVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
