/*
 * Builds the intro card binding: mapBindings fills a 10-slot array, with slots 1 to 9 placed by
 * view id and slot 0 used for rootLayout, and the private constructor casts each slot into its
 * field. Nothing is observed or bound, so the dirty flag only records whether a pass is still
 * pending, and executeBindings just clears it.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomButtonView;

public class CardViewDeck5IntroBindingImpl extends CardViewDeck5IntroBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingBar, 1);
        sViewsWithIds.put(R.id.iconImage1, 2);
        sViewsWithIds.put(R.id.iconImage2, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.progress_intro_image, 6);
        sViewsWithIds.put(R.id.img_intro, 7);
        sViewsWithIds.put(R.id.img_intro_bg, 8);
        sViewsWithIds.put(R.id.txtBtnDecline, 9);
    }

    public CardViewDeck5IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardViewDeck5IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields fits the empty switch in onFieldChange, which therefore
        // returns false for every call.
        super(bindingComponent, root, 0
            , (CustomButtonView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[9]);
        // rootLayout's tag is cleared after mapping and the root is tagged with this binding;
        // invalidateAll then sets 0x1, so one pass that changes nothing is scheduled.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id yet stores nothing, since no field here holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flag, so hasPendingBindings turns false once a pass has run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
