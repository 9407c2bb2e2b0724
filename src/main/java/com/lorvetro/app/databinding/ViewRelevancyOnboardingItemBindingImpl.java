/*
 * Fills the onboarding item binding from a layout whose only bound view is its RelativeLayout
 * root, using a one-slot array with no id table. An ImageGalleryViewModel is stored through
 * setVariable. mDirtyFlags tracks pending work that executeBindings clears without writing to any
 * view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRelevancyOnboardingItemBindingImpl extends ViewRelevancyOnboardingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, with no included layouts and no views found by id, so only the
        // root slot is read.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewRelevancyOnboardingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRelevancyOnboardingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout is the root itself; its tag is cleared before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, discarding a pending 0x1; a nonzero value is all
                // hasPendingBindings needs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if there are pending updates to the views and
     * {@link #executeBindings()} should be called.
     */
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
        // Only id 4 is accepted; a value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4: id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.ImageGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.ImageGalleryViewModel ViewModel) {
        // No observer is registered and no bit is set here, so this call alone does not trigger a
        // pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lorvetro.app.ui.customView.ImageGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvetro.app.ui.customView.ImageGalleryViewModel model, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1 and returns true.
        switch (fieldId) {
            // 0: the whole object changed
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
        synchronized(this) {
            // Resets the flags; the pass itself writes nothing.
            mDirtyFlags = 0;
        }
        // Nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
