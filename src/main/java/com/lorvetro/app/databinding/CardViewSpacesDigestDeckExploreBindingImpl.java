/*
 * Concrete binding for R.layout.W0 that maps its twenty views into an array once and afterwards
 * keeps only a dirty flag. mapBindings returns twenty slots: slot 0 is the root FrameLayout, and
 * slots 1 to 19 follow the superclass's field order. For example, bindings[13] is cast to
 * ProgressBar and becomes streakLoader, and bindings[8] becomes rvStreakDays. Each cast must agree
 * with the view type the layout puts in that slot, or construction throws ClassCastException.
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear mDirtyFlags.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class CardViewSpacesDigestDeckExploreBindingImpl extends CardViewSpacesDigestDeckExploreBinding {

    /**
     * Null tables mean no included layouts and no lookup by id; slots are assigned from binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardViewSpacesDigestDeckExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus the nineteen views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CardViewSpacesDigestDeckExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been placed, starting with the
        // root.
        this.mboundView0.setTag(null);
        this.imgBadgeEarnedNow.setTag(null);
        this.txtBadgeHeading.setTag(null);
        this.txtBadgeSubHeading.setTag(null);
        this.btnBack.setTag(null);
        this.btnImgThumbsUp.setTag(null);
        this.btnImgThumbsDown.setTag(null);
        this.txtNextGoalCta.setTag(null);
        this.rvStreakDays.setTag(null);
        this.streakContainer.setTag(null);
        this.txtStreakDaysLabel.setTag(null);
        this.txtStreakTitle.setTag(null);
        this.streakContentContainer.setTag(null);
        this.streakLoader.setTag(null);
        this.txtStreakError.setTag(null);
        this.txtCurrentStreak.setTag(null);
        this.txtEdition.setTag(null);
        this.txtContentDetails.setTag(null);
        this.txtGoalCompleted.setTag(null);
        this.txtQuestionOne.setTag(null);
        // Records this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind; the pending rebind is what later calls
        // executeBindings.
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
            // Any nonzero value counts: -1 from the field initialiser and 1 after invalidateAll.
            // The flag is 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, yet true is returned for each.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no case exists and false is returned.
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
