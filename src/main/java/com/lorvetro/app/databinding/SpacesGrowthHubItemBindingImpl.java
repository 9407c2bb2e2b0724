/*
 * Concrete binding for the growth hub item layout, with no variables and no observed fields. The
 * public constructor has mapBindings collect the views into a 14-slot array. The private
 * constructor hands slots 1 to 13 to the parent, keeps slot 0 as the root, clears each view's tag
 * and marks everything dirty. mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings only resets it to zero because there is
 * nothing to apply to the views.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class SpacesGrowthHubItemBindingImpl extends SpacesGrowthHubItemBinding {

    /**
     * Both tables are null, so mapBindings finds views by their binding tags alone, with no
     * included layouts and no views looked up by id.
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

    /**
     * Slot 0 is the root FrameLayout and slots 1 to 13 are the public views, so the size must grow
     * with any view added.
     */
    public SpacesGrowthHubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpacesGrowthHubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.imgBtnLock.setTag(null);
        this.txtAction.setTag(null);
        this.btnAction.setTag(null);
        this.imgGoalStatus.setTag(null);
        this.txtGoal.setTag(null);
        this.goalContainer.setTag(null);
        this.txtHeading.setTag(null);
        this.imgCenter.setTag(null);
        this.emptyProgressView.setTag(null);
        this.imgTitle.setTag(null);
        this.txtWinTally.setTag(null);
        this.txtTitle.setTag(null);
        this.txtResult.setTag(null);
        // setRootTag stores this binding on the root view before invalidateAll schedules the first
        // pass.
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
