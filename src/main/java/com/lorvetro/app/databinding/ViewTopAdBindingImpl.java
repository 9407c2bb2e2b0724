/*
 * Fills the top ad binding from a layout with two top-level images, taking an array of roots and a
 * two-slot bindings array with no id table. It has no variables and no observed fields, so
 * mDirtyFlags is its only state. invalidateAll sets it, executeBindings clears it, and no pass
 * writes to a view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewTopAdBindingImpl extends ViewTopAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewTopAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: the ShapeableImageView at 0 and the ImageView at 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewTopAdBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding root, and 0 observed fields means onFieldChange has
        // nothing to handle.
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.adImage.setTag(null);
        this.adBadgeImage.setTag(null);
        // Tags every root with this binding after the two views' own tags are cleared.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if there are pending updates to the views and
     * {@link #executeBindings()} should be called.
     */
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
        // Returns true for any id even though no variable is stored.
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
        // Nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
