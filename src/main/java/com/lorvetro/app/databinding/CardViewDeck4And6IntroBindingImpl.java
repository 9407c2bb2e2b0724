/*
 * Builds the deck intro card binding. Nine view ids map to slots 1 to 9, mapBindings fills a
 * ten-slot array from the root, and the constructor casts each slot into the superclass in
 * parameter order. With no variables or observed fields, the dirty flag only moves between 0x1,
 * set by invalidateAll, and 0, set by executeBindings.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewDeck4And6IntroBindingImpl extends CardViewDeck4And6IntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.R9, 1);
        sViewsWithIds.put(R.id.Q9, 2);
        sViewsWithIds.put(R.id.C0, 3);
        sViewsWithIds.put(R.id.un, 4);
        sViewsWithIds.put(R.id.qq, 5);
        sViewsWithIds.put(R.id.img_intro, 6);
        sViewsWithIds.put(R.id.img_intro_bg, 7);
        sViewsWithIds.put(R.id.btnAccept, 8);
        sViewsWithIds.put(R.id.txtBtnDecline, 9);
    }

    public CardViewDeck4And6IntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the nine mapped ids plus slot 0 for the root carbon ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardViewDeck4And6IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. For example, actionButton takes slot 3 and badgeImage slot 1; a
        // slot whose view does not match its cast type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
        // Clears the mapping tag on the root view, which is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings is true until the first rebind.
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
            // Always returns true without storing anything, because this binding has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks the binding dirty, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
