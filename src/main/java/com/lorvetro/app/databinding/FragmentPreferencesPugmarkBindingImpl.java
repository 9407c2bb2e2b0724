/*
 * Binds the four-view layout. The constructor maps a five-slot array and passes slots 4, 1, 3 and
 * 2 to the base class as primaryButton, animationView, subtitleView and titleView. It keeps slot 0
 * as mRootLayout and triggers the first rebind. The layout has no variables or observed fields, so
 * the only dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings, which writes
 * nothing to the views.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;

public class FragmentPreferencesPugmarkBindingImpl extends FragmentPreferencesPugmarkBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Each id maps to the slot its view lands in: slot 1 here becomes animationView, and slot
        // 4, the last entry, becomes primaryButton.
        sViewIds.put(R.id.Ue, 1);
        sViewIds.put(R.id.Fj, 2);
        sViewIds.put(R.id.kj, 3);
        sViewIds.put(R.id.g1, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout
            ;

    private long mDirtyFlags = -1L;

    public FragmentPreferencesPugmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, sViewIds));
    }

    private FragmentPreferencesPugmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root container after mapping.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
