/*
 * Binds the sub-topics home card layout with no variables and no click handling. The constructor
 * maps seven view slots, clears the tag of the one tagged view, sets the root tag and calls
 * invalidateAll. executeBindings then only resets dirtyFlags, so each pass leaves the views
 * untouched.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.PullRefreshLayout;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomePagerHost;

public class CardSubTopicsHomeBindingImpl extends CardSubTopicsHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found by id; slot 0 is the only view located by its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.X7, 1);
        sViewsWithIds.put(R.id.k0, 2);
        sViewsWithIds.put(R.id.Fg, 3);
        sViewsWithIds.put(R.id.If, 4);
        sViewsWithIds.put(R.id.ae, 5);
        sViewsWithIds.put(R.id.of, 6);
    }

    /**
     * Every bit stays set until invalidateAll narrows it to 0x1, the single flag.
     */
    private long dirtyFlags = -1;

    public CardSubTopicsHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardSubTopicsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding registers no observables.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (SubTopicsHomePagerHost) bindings[5]
                , (CircularProgressIndicator) bindings[6]
                , (PullRefreshLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.tapArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, which lets hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
