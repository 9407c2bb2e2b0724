/*
 * Concrete binding for the add-subtopics dialog. It resolves the dialog's views from the layout
 * and passes them to the superclass. It stores a view model but binds no expressions, so a rebind
 * only clears the dirty flags.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class DialogAddSubTopicsBindingImpl extends DialogAddSubTopicsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from view IDs; slot 0 is the root, which becomes topFrame.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.M1, 1);
        sViewsWithIds.put(R.id.an, 2);
        sViewsWithIds.put(R.id.Tm, 3);
        sViewsWithIds.put(R.id.l0, 4);
        sViewsWithIds.put(R.id.nk, 5);
        sViewsWithIds.put(R.id.mk, 6);
        sViewsWithIds.put(R.id.tk, 7);
        sViewsWithIds.put(R.id.sk, 8);
        sViewsWithIds.put(R.id.v0, 9);
    }

    public DialogAddSubTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAddSubTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag so the binding's tag can be set.
        this.topFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; the pending flags are just discarded.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
            // Sets a single bit, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialogVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialogVM ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit and reports a change.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (4 == variableId) {
            // The cast throws ClassCastException if variable 4 holds another type.
            setViewModel((com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialogVM) variable);
        }
        else {
            // Unknown ids are reported as not set so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialogVM ViewModel) {
        // Only stores the reference: no observer is registered, no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
