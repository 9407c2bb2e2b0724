/*
 * Builds the binding for the thirteen-view layout by mapping the view tree into a thirteen-slot
 * array and handing the slots to the base constructor in its parameter order. Dirty state lives in
 * mDirtyFlags: invalidateAll sets bit 0x2 and requests a rebind, and a view model change with
 * field id 0 sets bit 0x1. executeBindings clears the mask without touching any view. setVariable
 * accepts only variable id 4, which setViewModel stores in the base class field.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;

public class FragmentPauseNotificationBindingImpl extends FragmentPauseNotificationBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // The value paired with each id is the array slot its view lands in. The root always takes
        // slot 0, so these twelve entries fill slots 1 to 12.
        sViewIds.put(R.id.A, 1);
        sViewIds.put(R.id.S7, 2);
        sViewIds.put(R.id.jh, 3);
        sViewIds.put(R.id.Z7, 4);
        sViewIds.put(R.id.p7, 5);
        sViewIds.put(R.id.m7, 6);
        sViewIds.put(R.id.o7, 7);
        sViewIds.put(R.id.n7, 8);
        sViewIds.put(R.id.Mj, 9);
        sViewIds.put(R.id.Jj, 10);
        sViewIds.put(R.id.Lj, 11);
        sViewIds.put(R.id.Kj, 12);
    }

    private long mDirtyFlags = -1L;

    public FragmentPauseNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, sViewIds));
    }

    private FragmentPauseNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // durationMinutePicker comes from slot 8 and durationSecondPicker from slot 7, so changing
        // any sViewIds entry means rechecking every index here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[6]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[8]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[10]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[12]
                , (com.lorvetro.app.ui.customView.numberPicker.NumberPicker) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        // rootLayout is slot 0, the root itself; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);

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
                return onChangeViewModel((PauseNotificationFragmentVM) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PauseNotificationFragmentVM ViewModel, int fieldId) {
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
            setViewModel((PauseNotificationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: nothing here marks a dirty bit or requests a rebind.
     */
    public void setViewModel(@Nullable PauseNotificationFragmentVM ViewModel) {
        this.viewModel = ViewModel;
    }
}
