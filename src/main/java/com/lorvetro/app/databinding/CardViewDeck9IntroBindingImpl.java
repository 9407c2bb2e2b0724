/*
 * Connects the deck 9 intro card layout to CardViewDeck9IntroBinding through a 10-slot array.
 * Slots 1 to 9 come from the id table, and slot 0 holds the carbon ConstraintLayout. The
 * constructor casts each slot into its base field. No variables are bound, so invalidateAll only
 * sets one dirty bit, which executeBindings clears without touching any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewDeck9IntroBindingImpl extends CardViewDeck9IntroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.T8, 1);
        sViewsWithIds.put(R.id.S8, 2);
        sViewsWithIds.put(R.id.j0, 3);
        sViewsWithIds.put(R.id.lm, 4);
        sViewsWithIds.put(R.id.btnAccept, 5);
        sViewsWithIds.put(R.id.view_background, 6);
        sViewsWithIds.put(R.id.img_intro_bg, 7);
        sViewsWithIds.put(R.id.img_intro, 8);
        sViewsWithIds.put(R.id.txtBtnDecline, 9);
    }

    public CardViewDeck9IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length must be larger than the highest slot, 9, so it is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardViewDeck9IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to customButtonView, slot 2 to imageView1, slot 1 to imageView2, slot 0 to
        // constraintLayout and slot 4 to textView. Slots 5 to 9 go to the id-named fields in table
        // order. A view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.lorvetro.app.ui.customView.CustomButtonView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (carbon.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.lorvetro.app.ui.customView.CustomButtonView) bindings[5], (android.view.View) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[9]);
        // constraintLayout holds slot 0. Its binding tag is cleared before setRootTag links the
        // root view to this binding.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind this schedules only clears bit 0x1.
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
            // Every id gives true, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With a field count of 0 nothing is registered, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is not applied to any view, since this layout has no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
