/*
 * Finds the views of a stock item through mapBindings and passes them to ItemStocksBinding. With
 * no variables to bind, a binding pass does nothing but clear the dirty flag. The root FrameLayout
 * sits in slot 0 and the five child views in slots 1 to 5, each found by its id.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemStocksBindingImpl extends ItemStocksBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the six-slot array that mapBindings returns; the constructor
        // then reads slot 4 as leadingIcon, 5 as titleText, 1 as trailingIcon, 2 as subtitleText
        // and 3 as valueText.
        sViewsWithIds.put(R.id.pi, 1);
        sViewsWithIds.put(R.id.qi, 2);
        sViewsWithIds.put(R.id.ri, 3);
        sViewsWithIds.put(R.id.Ze, 4);
        sViewsWithIds.put(R.id.af, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemStocksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStocksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that let mapBindings find the root view and place it in slot 0.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so a pass is scheduled, even though executeBindings has nothing
        // to write.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
