/*
 * Fills the view fields of SpacesCuratedPicksItemBinding from an inflated tree. The static block
 * maps 28 view ids to slots 1 to 28, the public constructor has ViewDataBinding.mapBindings fill a
 * 29-slot array from the tree, and the private constructor casts each slot and hands it to the
 * superclass by position. Slot 0 is the ConstraintLayout root, kept in mboundView0. No variables
 * or observables are bound, so mDirtyFlags is the only changing state: invalidateAll sets it to 1
 * and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * resets it to 0.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class SpacesCuratedPicksItemBindingImpl extends SpacesCuratedPicksItemBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is read as the
     * root in the constructor, so the ids use 1 to 28.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    /**
     * Nonzero while a rebind is pending; read and written inside synchronized (this) blocks, apart
     * from the constructor's initial write.
     */
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = null;
        includedLayouts = includedLayouts2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Example: R.id.l4 fills slot 1, and objArr[1] is the fourth ConstraintLayout argument, so
        // it becomes footerLayout; R.id.Q0 fills slot 15, which becomes containerLayout.
        sparseIntArray.put(R.id.l4, 1);
        sViewsWithIds.put(R.id.mo, 2);
        sViewsWithIds.put(R.id.F3, 3);
        sViewsWithIds.put(R.id.cq, 4);
        sViewsWithIds.put(R.id.In, 5);
        sViewsWithIds.put(R.id.Hn, 6);
        sViewsWithIds.put(R.id.G9, 7);
        sViewsWithIds.put(R.id.ra, 8);
        sViewsWithIds.put(R.id.Da, 9);
        sViewsWithIds.put(R.id.ua, 10);
        sViewsWithIds.put(R.id.mf, 11);
        sViewsWithIds.put(R.id.j9, 12);
        sViewsWithIds.put(R.id.rn, 13);
        sViewsWithIds.put(R.id.qn, 14);
        sViewsWithIds.put(R.id.Q0, 15);
        sViewsWithIds.put(R.id.m9, 16);
        sViewsWithIds.put(R.id.wn, 17);
        sViewsWithIds.put(R.id.xn, 18);
        sViewsWithIds.put(R.id.o9, 19);
        sViewsWithIds.put(R.id.f4, 20);
        sViewsWithIds.put(R.id.I9, 21);
        sViewsWithIds.put(R.id.io, 22);
        // Slots 23 to 28 feed the last six superclass arguments, imgBtnLock through imgThird, in
        // this order.
        sViewsWithIds.put(R.id.img_btn_lock, 23);
        sViewsWithIds.put(R.id.img_first, 24);
        sViewsWithIds.put(R.id.img_goal_status, 25);
        sViewsWithIds.put(R.id.img_second, 26);
        sViewsWithIds.put(R.id.img_status, 27);
        sViewsWithIds.put(R.id.img_third, 28);
    }

    public SpacesCuratedPicksItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 29 is the array length: one root slot plus the 28 mapped slots, so it must stay one
        // above the highest slot in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 29, includedLayouts, sViewsWithIds));
    }

    private SpacesCuratedPicksItemBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                              Object[] objArr) {
        // Each cast must match the type of the view in that slot or it throws ClassCastException;
        // for example, slot 11 must hold the ProgressBar.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[3],
                (ConstraintLayout) objArr[20], (ConstraintLayout) objArr[1], (ImageView) objArr[12],
                (ImageView) objArr[16], (ImageView) objArr[19], (ImageView) objArr[7], (ImageView) objArr[21],
                (ImageView) objArr[8], (ImageView) objArr[10], (ImageView) objArr[9],
                (ProgressBar) objArr[11], (TextView) objArr[14], (TextView) objArr[13],
                (TextView) objArr[17], (TextView) objArr[18], (TextView) objArr[6],
                (TextView) objArr[5], (TextView) objArr[22], (TextView) objArr[2],
                (TextView) objArr[4], (android.widget.ImageView) objArr[23], (android.widget.ImageView) objArr[24], (android.widget.ImageView) objArr[25], (android.widget.ImageView) objArr[26], (android.widget.ImageView) objArr[27], (android.widget.ImageView) objArr[28]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 1.
        mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        mboundView0 = constraintLayout;
        // Clears the root's tag after mapping; setRootTag then stores this binding on view, where
        // DataBindingUtil looks it up later.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated from data; executing only clears the flag, so a rebind after
        // invalidateAll leaves every view as it was.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while mDirtyFlags is nonzero, for example 1 right after construction and 0 once
        // executeBindings has run.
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
            // Writing 1 is enough to make hasPendingBindings true; requestRebind is called after
            // the lock is released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
