/*
 * Concrete binding for the payment card that finds its seven child views by resource id rather
 * than by tag. The static block maps each id to a slot. mapBindings fills an eight-slot array with
 * slot 0 as the root FrameLayout, and the private constructor casts slots 1 to 7 into the base
 * fields before scheduling the first rebind. No variables or observed fields exist, so a rebind
 * only clears mDirtyFlags.
 */
package com.lorvetro.app.databinding;

import com.lorvetro.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class CardViewPaymentBindingImpl extends CardViewPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot. For example, R.id.failed_view goes to slot 2,
        // which is cast to PaymentFailedView and becomes failedView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_main, 1);
        sViewsWithIds.put(R.id.failed_view, 2);
        sViewsWithIds.put(R.id.pending_view, 3);
        sViewsWithIds.put(R.id.plans_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.success_view, 6);
        sViewsWithIds.put(R.id.txt_error, 7);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardViewPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in sViewsWithIds. The count must cover the
        // highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardViewPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            
            , (android.widget.FrameLayout) bindings[1]
            , (com.lorvetro.app.ui.customView.payment.PaymentFailedView) bindings[2]
            , (com.lorvetro.app.ui.customView.payment.PaymentPendingView) bindings[3]
            , (com.lorvetro.app.ui.customView.payment.PaymentPlansView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.lorvetro.app.ui.customView.payment.PaymentSuccessView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared here, because the child views come from the id map.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id yet stores nothing, because the layout has no variables.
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
