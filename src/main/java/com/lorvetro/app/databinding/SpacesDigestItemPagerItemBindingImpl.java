/*
 * Fills SpacesDigestItemPagerItemBinding from a tree whose root is a ConstraintLayout: mapBindings
 * fills a three-slot array using R.id.u8 and R.id.zj, and the private constructor passes slot 1 as
 * the ImageView and slot 2 as the TextView. With no variables bound, executeBindings only clears
 * the mDirtyFlags value that invalidateAll set and that hasPendingBindings reads.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class SpacesDigestItemPagerItemBindingImpl extends SpacesDigestItemPagerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = null;
        includedLayouts = includedLayouts2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.u8 fills slot 1, which becomes pagerImage; R.id.zj fills slot 2, which becomes
        // pagerText.
        sparseIntArray.put(R.id.u8, 1);
        sViewsWithIds.put(R.id.zj, 2);
    }

    public SpacesDigestItemPagerItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 3 covers the root slot plus the two mapped slots.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    private SpacesDigestItemPagerItemBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                                 Object[] objArr) {
        // Slot order matches the superclass parameters directly, ImageView first.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        // Replaced by 1 in invalidateAll below; hasPendingBindings stays true until
        // executeBindings sets 0.
        mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id without keeping obj.
        return true;
    }
}
