/*
 * Binds a two-view layout, a FrameLayout root and slideImage, to a FullPageAdSlideFragmentVM.
 * mDirtyFlags marks 0x1 on a view-model change and 0x2 on a full invalidate. executeBindings only
 * clears the flags, because no view property is set from the view model. setVm stores the view
 * model in the inherited field without registering it or requesting a rebind.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragmentVM;

public class FragmentFullpageAdSlideBindingImpl extends FragmentFullpageAdSlideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.e goes to slot 1, which the private constructor casts to CustomImageView. Slot 0 is
        // the FrameLayout root.
        sViewsWithIds.put(R.id.e, 1);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    public FragmentFullpageAdSlideBindingImpl(DataBindingComponent boundComponent, View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private FragmentFullpageAdSlideBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // One local field slot, handled as case 0 in onFieldChange.
        super(boundComponent, root, 1
                , (CustomImageView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A fieldId of 0 sets 0x1 and returns true so a rebind is requested. Other field ids return
     * false.
     */
    private boolean onChangeVm(FullPageAdSlideFragmentVM Vm, int fieldId) {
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
        // Clearing every flag is the whole pass. Afterwards hasPendingBindings returns false until
        // a change or invalidateAll sets a bit again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, replacing any 0x1 left from a view-model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((FullPageAdSlideFragmentVM) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 4 is accepted. For any other id the method returns false and
            // nothing is stored.
            case 4:
                setVm((FullPageAdSlideFragmentVM) variable);
                return true;
        }
        return false;
    }

    public void setVm(FullPageAdSlideFragmentVM Vm) {
        this.viewModel = Vm;
    }
}
