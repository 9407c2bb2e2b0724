/*
 * Concrete binding for the discover shelf item. It collects 18 views from the tree, all found by
 * binding tag, clears each tag, and tracks one dirty bit that executeBindings resets without
 * touching any view. The shelf's content is therefore set by callers through the public fields.
 * This class only carries out the ViewDataBinding cycle of invalidate, schedule and execute.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class SpacesDiscoverShelfItemBindingImpl extends SpacesDiscoverShelfItemBinding {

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

    public SpacesDiscoverShelfItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 and the 17 exposed views at 1 to 17, matching the casts below.
        // The count must be the highest index, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SpacesDiscoverShelfItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root is kept privately and is not one of the public fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // sViewsWithIds is null, so every mapped view was found by tag, and each one has its tag
        // cleared here.
        this.imgGoalStatus.setTag(null);
        this.txtGoalStatus.setTag(null);
        this.containerGoalStatus.setTag(null);
        this.containerImgMainTitle.setTag(null);
        this.imgMain.setTag(null);
        this.txtImgMainDescription.setTag(null);
        this.txtImgMainTitle.setTag(null);
        this.imgLock.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.containerShelf.setTag(null);
        this.containerBottom.setTag(null);
        this.containerSecondaryItems.setTag(null);
        this.txtHeading.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding call on
        // that view returns this instance.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind; the first executeBindings then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no per-field state to track.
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
            // Every variable id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
