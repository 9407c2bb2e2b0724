/*
 * Fills the fields of SpacesDigestItemBinding from an inflated tree. The static block maps 36 view
 * ids to slots 1 to 36, the public constructor has ViewDataBinding.mapBindings fill a 37-slot
 * array, and the private constructor casts each slot and passes it to the superclass by position.
 * Slot 0 is the ConstraintLayout root, kept in mboundView0. No variables or observables are bound,
 * so mDirtyFlags is the only changing state: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;

public class SpacesDigestItemBindingImpl extends SpacesDigestItemBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps each view id to its array slot; slot 0 is read as the root, so ids use 1 to 36.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    /**
     * Nonzero while a rebind is pending; accessed under synchronized (this) except for the
     * constructor's first write.
     */
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = null;
        includedLayouts = includedLayouts2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Example: R.id.B4 fills slot 1, the eighth ConstraintLayout argument, so it becomes
        // itemLayout; R.id.W0 fills slot 24, which is cast to Button and becomes actionButton.
        sparseIntArray.put(R.id.B4, 1);
        sViewsWithIds.put(R.id.l4, 2);
        sViewsWithIds.put(R.id.Y4, 3);
        sViewsWithIds.put(R.id.T9, 4);
        sViewsWithIds.put(R.id.Un, 5);
        sViewsWithIds.put(R.id.Vb, 6);
        sViewsWithIds.put(R.id.Cp, 7);
        sViewsWithIds.put(R.id.K4, 8);
        sViewsWithIds.put(R.id.ya, 9);
        sViewsWithIds.put(R.id.za, 10);
        sViewsWithIds.put(R.id.Lp, 11);
        sViewsWithIds.put(R.id.Jp, 12);
        sViewsWithIds.put(R.id.fh, 13);
        sViewsWithIds.put(R.id.I3, 14);
        // R.id.oq fills slot 15, which becomes timeText, the ninth TextView argument; R.id.sr
        // fills slot 17, which becomes pager.
        sViewsWithIds.put(R.id.oq, 15);
        sViewsWithIds.put(R.id.Sa, 16);
        sViewsWithIds.put(R.id.sr, 17);
        sViewsWithIds.put(R.id.Q0, 18);
        sViewsWithIds.put(R.id.m9, 19);
        sViewsWithIds.put(R.id.wn, 20);
        sViewsWithIds.put(R.id.G3, 21);
        sViewsWithIds.put(R.id.H3, 22);
        sViewsWithIds.put(R.id.gh, 23);
        sViewsWithIds.put(R.id.W0, 24);
        sViewsWithIds.put(R.id.G4, 25);
        sViewsWithIds.put(R.id.Ap, 26);
        sViewsWithIds.put(R.id.Vp, 27);
        sViewsWithIds.put(R.id.f4, 28);
        sViewsWithIds.put(R.id.I9, 29);
        sViewsWithIds.put(R.id.io, 30);
        // Slots 31 to 36 feed the six trailing superclass arguments, imgBtnLock through
        // viewPagerImages, in this order.
        sViewsWithIds.put(R.id.img_btn_lock, 31);
        sViewsWithIds.put(R.id.img_goal_status, 32);
        sViewsWithIds.put(R.id.imgLogo, 33);
        sViewsWithIds.put(R.id.img_streak_solo, 34);
        sViewsWithIds.put(R.id.indicatorsViewPagerImages, 35);
        sViewsWithIds.put(R.id.view_pager_images, 36);
    }

    public SpacesDigestItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 37 is one root slot plus 36 mapped slots, so it must stay one above the highest slot in
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 37, includedLayouts, sViewsWithIds));
    }

    private SpacesDigestItemBindingImpl(DataBindingComponent dataBindingComponent, View view,
                                        Object[] objArr) {
        // Each cast must match the view in its slot or it throws ClassCastException; slot 6 is
        // cast only to View, and slots 13 and 23 to RecyclerView.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[18], (Button) objArr[24],
                (ConstraintLayout) objArr[21], (ConstraintLayout) objArr[22],
                (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[28],
                (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[25],
                (ConstraintLayout) objArr[8], (ConstraintLayout) objArr[3], (ImageView) objArr[19],
                (ImageView) objArr[29], (ImageView) objArr[4], (ImageView) objArr[9],
                (ImageView) objArr[10], (LinearLayout) objArr[16], (View) objArr[6],
                (RecyclerView) objArr[13], (RecyclerView) objArr[23],
                (TextView) objArr[20], (TextView) objArr[5], (TextView) objArr[30],
                (TextView) objArr[26], (TextView) objArr[7], (TextView) objArr[12],
                (TextView) objArr[11], (TextView) objArr[27], (TextView) objArr[15],
                (ViewPager2) objArr[17], (android.widget.ImageView) objArr[31], (android.widget.ImageView) objArr[32], (android.widget.ImageView) objArr[33], (android.widget.ImageView) objArr[34], (android.widget.LinearLayout) objArr[35], (androidx.viewpager2.widget.ViewPager2) objArr[36]);
        // -1 sets every bit, but invalidateAll below overwrites it with 1.
        mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        mboundView0 = constraintLayout;
        // Clears the root's tag after mapping; setRootTag then stores this binding on view, where
        // DataBindingUtil finds it later.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field because no observables are registered, so no field change
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated from data; running it only resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while mDirtyFlags is nonzero: 1 after construction or invalidateAll, 0 after
        // executeBindings.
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
            // requestRebind is called after this lock is released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
