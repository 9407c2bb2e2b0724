/*
 * Concrete binding for the card layout behind DeckCoverCardItemViewBinding: it maps the root
 * FrameLayout and fourteen child views, passes the children to the base in order, and keeps
 * ViewDataBinding's dirty flag. There are no variables or observed fields, so the rebind cycle is
 * simple. invalidateAll sets bit 1 and requests a rebind, then executeBindings clears it, and
 * hasPendingBindings is true in between. All three methods guard the flag with the instance lock.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class DeckCoverCardItemViewBindingImpl extends DeckCoverCardItemViewBinding {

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

    public DeckCoverCardItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 is the root, and slots 1 to 14 match the base constructor's
        // parameters one to one. So slot 1 is cardContainer, slot 9 is titleView and slot 14 is
        // clickArea. Adding a view to the layout means changing this count and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeckCoverCardItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[9]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.lorvetro.app.ui.customView.CustomRecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardContainer.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.openDeckButton.setTag(null);
        this.arrowIcon.setTag(null);
        this.imageList.setTag(null);
        this.openDeckClickArea.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        this.clickArea.setTag(null);
        // Registers this binding on the root view after the child tags are cleared, so a later
        // lookup of the binding from the root finds this instance.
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
        // Returns true for any variable id without storing anything.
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
