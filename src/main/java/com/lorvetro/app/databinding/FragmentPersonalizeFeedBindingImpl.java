/*
 * Binds a layout with a ConstraintLayout root and one AppRecyclerView, with no variables and no
 * observed fields. The constructor maps a two-slot array, gives slot 1 to the base class as
 * feedList and keeps slot 0 as mRootLayout. invalidateAll then sets the single dirty bit 0x1 and
 * requests a rebind. executeBindings clears that bit and updates no views, so hasPendingBindings
 * turns false after the first pass.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;

public class FragmentPersonalizeFeedBindingImpl extends FragmentPersonalizeFeedBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array, and the root in slot 0.
        sViewIds.put(R.id.ag, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout
            ;

    private long mDirtyFlags = -1L;

    public FragmentPersonalizeFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, sViewIds));
    }

    private FragmentPersonalizeFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
