/*
 * Fills the notifications binding from a layout whose root is a ConstraintLayout, using a ten-slot
 * bindings array. Slots 5 to 9 come from the id table. Slots 1 to 4 are absent from it and are
 * read from the array as mapBindings filled them, and slots 2 to 4 are each wrapped in an
 * ItemNotificationShimmerBinding. The NotificationsLayoutVM variable is stored through
 * setVariable, and mDirtyFlags tracks pending work that executeBindings clears without touching
 * any view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ViewNotificationsLayoutBindingImpl extends ViewNotificationsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts declared, the three shimmer item views are wrapped by hand in
        // the constructor rather than through this table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot in the bindings array; the constructor's casts rely on
        // these exact indexes.
        sViewsWithIds.put(R.id.ld, 5);
        sViewsWithIds.put(R.id.md, 6);
        sViewsWithIds.put(R.id.id, 7);
        sViewsWithIds.put(R.id.Th, 8);
        sViewsWithIds.put(R.id.nd, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mboundView2;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mboundView3;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mboundView4;

    public ViewNotificationsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, four views at 1 to 4 that are not in the id table, and the
        // five ids above at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewNotificationsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot is reserved, and views go in the parent's order, so slot 7
        // becomes loadingView and slot 1 becomes contentLayout.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorvetro.app.ui.customView.ShimmerFrameLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The null check means a slot that mapBindings left empty yields a null child binding
        // instead of a failed bind call; the same holds for slots 3 and 4.
        this.mboundView2 = bindings[2] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView3 = bindings[3] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView4 = bindings[4] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[4]) : null;
        // contentLayout is not in the id table, and its tag is cleared just as the root's is.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which keeps hasPendingBindings true until
                // the next pass runs.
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
        // Returns true only for id 4; the cast throws ClassCastException if the value is not a
        // NotificationsLayoutVM.
        boolean variableSet = true;
        // 4: id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM ViewModel) {
        // Only the field is set; nothing marks bits or schedules a rebind, so no pass follows from
        // this call on its own.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the parent.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM model, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1 and returns true; other field ids
        // are ignored.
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
            // Clears every bit; the method writes to no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
