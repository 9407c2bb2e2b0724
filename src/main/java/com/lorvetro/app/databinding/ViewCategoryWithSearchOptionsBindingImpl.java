/*
 * Binds a layout whose root RelativeLayout holds an included account header binding and an
 * ExpandableListView, and passes the OptionViewModel given to setModel on to that header. A change
 * sets a bit in mDirtyFlags under the object lock. executeBindings reads and clears those bits in
 * one locked step. It hands the model to the header only when the model bit or the full-rebind bit
 * is set, and it runs the header's own pending work on every pass. onFieldChange routes
 * notifications by local field index: 0 is the header and 1 is the model.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.search.OptionViewModel;

public class ViewCategoryWithSearchOptionsBindingImpl extends ViewCategoryWithSearchOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used. Slot 0 is the root, slot 1 is the included header and slot
        // 2 is the view listed in sViewsWithIds. The include is declared on the root, at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"option_account_header"},
            new int[] {1},
            new int[] {R.layout.F4});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Sd, 2);
    }

    public ViewCategoryWithSearchOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCategoryWithSearchOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.lorvetro.app.databinding.OptionAccountHeaderBinding) bindings[1]
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Links the included header to this binding as its container.
        setContainedBinding(this.accountHeader);
        optionsLayout.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit (4), which replaces the all-ones starting value. The first
        // pass therefore hands the model to the header.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the header keeps its own dirty state. A change there
        // counts as pending even when this binding's flags are zero.
        if (accountHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any earlier partial bits are replaced by the full-rebind
            // bit, which still passes the 0x6 test in executeBindings.
            mDirtyFlags = 4L;
        }
        accountHeader.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeAccountHeaderBinding((com.lorvetro.app.databinding.OptionAccountHeaderBinding) object, fieldId);
        case 1 :
            return onChangeModel((com.lorvetro.app.ui.customView.search.OptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountHeaderBinding(OptionAccountHeaderBinding AccountHeader, int fieldId) {
        // Only field id 0 sets the bit. Any other id returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.lorvetro.app.ui.customView.search.OptionViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionViewModel model = this.mViewModel;
        // Example: after setModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so the header
        // receives the model. A header-only change (0x1) skips this step and only re-runs the
        // header.
        if ((dirtyFlags & 0x6L) != 0) {
            accountHeader.setViewModel(model);
        }
        // Runs the header's pending bindings in this same pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(accountHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted. Any other id returns false and leaves the model
        // as it was.
        if (4 == variableId) {
            setModel((OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(OptionViewModel model) {
        // Moves the change listener to the new model as local field 1 before storing it, so later
        // notifications from this model set bit 0x2.
        updateRegistration(1, model);
        this.mViewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // dirty bits: 0x1 account header, 0x2 model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
