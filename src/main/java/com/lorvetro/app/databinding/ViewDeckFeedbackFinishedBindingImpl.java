/*
 * Maps a layout rooted in a CardView into six view fields without binding any data. The five ids
 * in sViewsWithIds take slots 1 to 5 and the root takes slot 0. A pass only clears the single
 * full-rebind bit that invalidateAll sets.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ViewDeckFeedbackFinishedBindingImpl extends ViewDeckFeedbackFinishedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lg, 1);
        sViewsWithIds.put(R.id.Cj, 2);
        sViewsWithIds.put(R.id.Bj, 3);
        sViewsWithIds.put(R.id.s7, 4);
        sViewsWithIds.put(R.id.t7, 5);
    }

    public ViewDeckFeedbackFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDeckFeedbackFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes cardView. Following the parameter order rather than the id
        // order, slot 2 becomes footerView and slot 5 becomes titleView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (carbon.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is reset. The other views are located through sViewsWithIds.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit. The first executeBindings
        // clears it and does nothing else.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty bit 0x1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
