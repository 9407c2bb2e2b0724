/*
 * Holds typed references to the 28 views of one card layout and binds no data to them. The
 * constructor has mapBindings walk the view tree once into an array indexed 0 to 27. It passes
 * each slot to the superclass in the order that constructor declares, then marks everything dirty.
 * Pending work is tracked by one flag word that invalidateAll sets and executeBindings clears,
 * both under the instance lock; hasPendingBindings only reads it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;

public class CardViewDeckExploreMore3BindingImpl extends CardViewDeckExploreMore3Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, which
     * has no entry here, so the ids fill slots 1 to 27.
     */
    private static final SparseIntArray sViewIdsToIndex;
    static {
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.Bd, 1);
        sViewIdsToIndex.put(R.id.g9, 2);
        sViewIdsToIndex.put(R.id.qr, 3);
        sViewIdsToIndex.put(R.id.Ra, 4);
        sViewIdsToIndex.put(R.id.ph, 5);
        sViewIdsToIndex.put(R.id.D4, 6);
        sViewIdsToIndex.put(R.id.B3, 7);
        sViewIdsToIndex.put(R.id.A3, 8);
        sViewIdsToIndex.put(R.id.Pg, 9);
        sViewIdsToIndex.put(R.id.D3, 10);
        sViewIdsToIndex.put(R.id.i9, 11);
        sViewIdsToIndex.put(R.id.E3, 12);
        sViewIdsToIndex.put(R.id.kn, 13);
        sViewIdsToIndex.put(R.id.jn, 14);
        sViewIdsToIndex.put(R.id.in, 15);
        sViewIdsToIndex.put(R.id.E4, 16);
        sViewIdsToIndex.put(R.id.yp, 17);
        sViewIdsToIndex.put(R.id.dh, 18);
        sViewIdsToIndex.put(R.id.containerBadgeEarnedNow, 19);
        sViewIdsToIndex.put(R.id.imgBadgeEarnedNow, 20);
        sViewIdsToIndex.put(R.id.indicatorsViewPager, 21);
        sViewIdsToIndex.put(R.id.rvBadgeCollection, 22);
        sViewIdsToIndex.put(R.id.rvSecondaryDecks, 23);
        sViewIdsToIndex.put(R.id.txtBadgeCollectionTitle, 24);
        sViewIdsToIndex.put(R.id.txtBadgeEarnedNowHeading, 25);
        sViewIdsToIndex.put(R.id.txtBadgeEarnedNowSubHeading, 26);
        sViewIdsToIndex.put(R.id.txtDescription, 27);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public CardViewDeckExploreMore3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 28 passed here has to exceed the largest slot in sViewIdsToIndex, or slot 27 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewDeckExploreMore3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are reserved. Each slot is cast to the type of the matching
        // superclass parameter, so these arguments must follow that constructor's order exactly.
        // Slot 1 is wrapped by NotificationToastBinding.bind only when it was found, and stays
        // null otherwise.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[4]
            , bindings[1] != null ? NotificationToastBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[18]
            , (HorizontalScrollView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (ViewPager2) bindings[3]

            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the tag of constraintLayout5 before setRootTag stores this binding on the root.
        this.constraintLayout5.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the flag word to 1 and requests a rebind; executeBindings then only clears it,
        // since nothing is bound to the views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; there is nothing to write to the views, so a rebind costs one
        // locked assignment.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // binding is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change report is ever acted on.
        return false;
    }
}
