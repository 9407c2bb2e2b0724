/*
 * Binds a layout whose root FrameLayout holds one OptionView, and records pending work as bits in
 * mDirtyFlags. The public constructor maps the view tree into a two-slot array. The private one
 * hands slot 1 to the base class, keeps slot 0 as mRootLayout, and calls invalidateAll to request
 * the first rebind. A view model change with field id 0 sets bit 0x1, and setVariable routes id 4
 * to setViewModel. executeBindings only clears the mask and writes nothing to any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;

public class FragmentOptionViewBindingImpl extends FragmentOptionViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array; the root always takes slot
        // 0.
        sViewIds.put(R.id.Pd, 1);
    }

    // views
    @NonNull
    private final FrameLayout mRootLayout
            ;

    /**
     * All bits are set at the start, so hasPendingBindings reports true until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentOptionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, sViewIds));
    }

    private FragmentOptionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
                , (com.lorvetro.app.ui.customView.search.OptionView) bindings[1]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((OptionViewFragmentVM) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(OptionViewFragmentVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((OptionViewFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: nothing here marks a dirty bit or requests a rebind.
     */
    public void setViewModel(@Nullable OptionViewFragmentVM ViewModel) {
        this.viewModel = ViewModel;
    }
}
