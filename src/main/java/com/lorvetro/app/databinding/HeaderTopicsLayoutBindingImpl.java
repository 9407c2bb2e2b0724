/*
 * Binds a container and one recycler view, and accepts a HeaderTopicsViewModel as variable 4. The
 * setter only stores the model, and no binding pass writes to the views. Observer slot 0 is routed
 * to onChangeViewModel, which sets dirty bit 1 on whole-object changes. invalidateAll sets bit 2.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class HeaderTopicsLayoutBindingImpl extends HeaderTopicsLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view takes slot 1; slot 0 is the root container.
        sViewsWithIds.put(R.id.c8, 1);
    }

    public HeaderTopicsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 2 is the root plus the one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderTopicsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which onFieldChange maps to the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[1]
            );
        // Clears the root's layout tag so setRootTag can attach this binding to it.
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass clears all bits without reading the model, so setting a model does not by
            // itself change any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-rebind bit; bit 1 is left for model changes.
            mDirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel ModelObject, int fieldId) {
        // Only BR._all sets the dirty bit; a change to any other single field is ignored.
        if (fieldId == com.lorvetro.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Variable id 4 is accepted; other ids return false without storing anything.
            if (4 == variableId) {
                setViewModel((com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel) variable);
            }
            else {
                return false;
            }
            return true;
        }

    public void setViewModel(com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel ViewModel) {
        // Only the reference is stored. No observer is registered and no rebind is requested here.
        this.viewModel = ViewModel;
    }

}
