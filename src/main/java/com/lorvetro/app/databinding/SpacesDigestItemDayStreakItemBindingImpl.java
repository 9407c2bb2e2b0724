/*
 * Fills SpacesDigestItemDayStreakItemBinding from a tree whose root is a LinearLayout: mapBindings
 * fills a three-slot array using R.id.pp and R.id.pa, and the private constructor passes slot 2 as
 * the ImageView and slot 1 as the TextView. With no variables bound, executeBindings only clears
 * the mDirtyFlags value that invalidateAll set and that hasPendingBindings reads.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class SpacesDigestItemDayStreakItemBindingImpl extends SpacesDigestItemDayStreakItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = null;
        includedLayouts = includedLayouts2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.pp fills slot 1, which becomes dayText; R.id.pa fills slot 2, which becomes
        // iconImage.
        sparseIntArray.put(R.id.pp, 1);
        sViewsWithIds.put(R.id.pa, 2);
    }

    public SpacesDigestItemDayStreakItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 3 covers the root slot plus the two mapped slots.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    private SpacesDigestItemDayStreakItemBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                                     Object[] objArr) {
        // Slots are passed as 2 then 1 because the superclass takes the ImageView first.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[1]);
        // Replaced by 1 in invalidateAll below; hasPendingBindings stays true until
        // executeBindings sets 0.
        mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        mboundView0 = linearLayout;
        linearLayout.setTag(null);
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
