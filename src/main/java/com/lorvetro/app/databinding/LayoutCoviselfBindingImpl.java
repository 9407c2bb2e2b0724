/*
 * Concrete card binding that resolves ten views from the inflated root: nine through resource ids
 * plus the root itself as slot 0. It passes them to LayoutCoviselfBinding in that class's
 * parameter order. It declares no variables, so the rebind cycle only moves its single dirty bit
 * from set to cleared.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LayoutCoviselfBindingImpl extends LayoutCoviselfBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 follow the order of the ids here, not the order of the base fields. For
     * example, slot 8 becomes labelText, slot 7 labelLayout and slot 9 detailText.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m5, 1);
        sViewsWithIds.put(R.id.Fj, 2);
        sViewsWithIds.put(R.id.Y5, 3);
        sViewsWithIds.put(R.id.Fk, 4);
        sViewsWithIds.put(R.id.Ek, 5);
        sViewsWithIds.put(R.id.Gk, 6);
        sViewsWithIds.put(R.id.c, 7);
        sViewsWithIds.put(R.id.b, 8);
        sViewsWithIds.put(R.id.d, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutCoviselfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 equals the root plus the nine ids above. A smaller count would leave the higher slots
        // out of range for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCoviselfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (carbon.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.cardRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind, which for this layout has nothing
        // to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
