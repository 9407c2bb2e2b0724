/*
 * Concrete binding for the payment-plans frame. The static map assigns each of fifteen view ids a
 * slot from 1 to 15, and mapBindings fills a sixteen-slot array from the root. The private
 * constructor then casts slots 1 to 15 into the base class's fields in order and keeps slot 0 as
 * the root FrameLayout. Because the children are located by id, only the root's tag is cleared.
 * The layout binds no variables, so the dirty flag only marks a pass as pending, and
 * executeBindings resets it.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class FrameViewPaymentPlansBindingImpl extends FrameViewPaymentPlansBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the index each view is read from below. Slot 0 belongs to
        // the root, so, for example, the id put at slot 6 becomes the base constructor's sixth
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.d0, 1);
        sViewsWithIds.put(R.id.f0, 2);
        sViewsWithIds.put(R.id.g0, 3);
        sViewsWithIds.put(R.id.i0, 4);
        sViewsWithIds.put(R.id.j0, 5);
        sViewsWithIds.put(R.id.k0, 6);
        sViewsWithIds.put(R.id.l0, 7);
        sViewsWithIds.put(R.id.m0, 8);
        sViewsWithIds.put(R.id.n0, 9);
        sViewsWithIds.put(R.id.o0, 10);
        sViewsWithIds.put(R.id.p0, 11);
        sViewsWithIds.put(R.id.q0, 12);
        sViewsWithIds.put(R.id.r0, 13);
        sViewsWithIds.put(R.id.s0, 14);
        sViewsWithIds.put(R.id.t0, 15);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FrameViewPaymentPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the fifteen ids mapped above; the highest index read is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrameViewPaymentPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The children were found by id rather than by binding tag, so only the root's tag needs
        // clearing.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from its initial -1 to 0x1 and schedules the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There are no expressions to evaluate, so clearing the flag is all a rebind does,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
