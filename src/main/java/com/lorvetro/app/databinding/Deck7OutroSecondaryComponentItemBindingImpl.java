/*
 * Builds Deck7OutroSecondaryComponentItemBinding from the inflated layout and binds its four
 * included grid-cell layouts as child bindings. mapBindings reads sIncludes to turn the included
 * views under the root into bindings in slots 1 to 4. Slots 5 to 10 are this layout's own views,
 * and slot 0 is the root FrameLayout. setContainedBinding links each child to this binding.
 * invalidateAll, hasPendingBindings and executeBindings first handle this binding's own
 * mDirtyFlags and then pass through to all four children.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class Deck7OutroSecondaryComponentItemBindingImpl extends Deck7OutroSecondaryComponentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four grid cells are included layouts, placed in slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The leading 0 makes slot 0, the root, the parent of the includes. The other three arrays
        // give each include its tag name, target slot and layout id, so they must stay the same
        // length.
        sIncludes.setIncludes(0, new String[]{"deck_7_outro_secondary_component_grid_item",
                "deck_7_outro_secondary_component_grid_item", "deck_7_outro_secondary_component_grid_item",
                "deck_7_outro_secondary_component_grid_item"}, new int[]{1, 2, 3, 4}, new int[]{
                R.layout.deck_7_outro_secondary_component_grid_item, R.layout.deck_7_outro_secondary_component_grid_item,
                R.layout.deck_7_outro_secondary_component_grid_item, R.layout.deck_7_outro_secondary_component_grid_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public Deck7OutroSecondaryComponentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Deck7OutroSecondaryComponentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (Deck7OutroSecondaryComponentGridItemBinding) bindings[1]
            , (Deck7OutroSecondaryComponentGridItemBinding) bindings[2]
            , (Deck7OutroSecondaryComponentGridItemBinding) bindings[3]
            , (Deck7OutroSecondaryComponentGridItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each child to this binding sends a child's rebind requests through this one, so
        // the cells are not rebound on their own.
        setContainedBinding(this.component1);
        setContainedBinding(this.component2);
        setContainedBinding(this.component3);
        setContainedBinding(this.component4);
        this.imgThumbnail.setTag(null);
        this.txtSubheading.setTag(null);
        this.contentContainer.setTag(null);
        this.cardContainer.setTag(null);
        this.imgCompleted.setTag(null);
        this.txtShorts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so one invalidateAll on this binding marks every cell
        // dirty before the single rebind request.
        component1.invalidateAll();
        component2.invalidateAll();
        component3.invalidateAll();
        component4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A cell can be dirty while this binding is clean, so a cell that has pending bindings
        // also makes this method return true.
        if (component1.hasPendingBindings() || component2.hasPendingBindings()
                || component3.hasPendingBindings() || component4.hasPendingBindings()) {
            return true;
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
        // Each cell rebinds only through this call, right after this binding's own flag is
        // cleared. A fifth cell would need its own call here and in invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(component1);
        executeBindingsOn(component2);
        executeBindingsOn(component3);
        executeBindingsOn(component4);
    }
}
