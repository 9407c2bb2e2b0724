/*
 * Binds a video news card layout to a VideoNewsCardViewModel. The constructor has mapBindings find
 * thirteen id-bearing views plus the root FrameLayout, hands the typed views to the superclass and
 * marks everything dirty. All mutable state lives in mDirtyFlags, guarded by synchronized(this):
 * invalidateAll and onChangeModel set bits, hasPendingBindings reads them, and executeBindings
 * clears them without writing to any view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardVideoNewsBindingImpl extends CardVideoNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and ids not in the table get no slot.
     * Slot 0 is kept for the root, so the table starts at 1 and the 14 passed to mapBindings is
     * one more than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Gq, 1);
        sViewsWithIds.put(R.id.Fq, 2);
        sViewsWithIds.put(R.id.Qh, 3);
        sViewsWithIds.put(R.id.Nh, 4);
        sViewsWithIds.put(R.id.Cc, 5);
        sViewsWithIds.put(R.id.yq, 6);
        sViewsWithIds.put(R.id.zq, 7);
        sViewsWithIds.put(R.id.Aq, 8);
        sViewsWithIds.put(R.id.Eq, 9);
        sViewsWithIds.put(R.id.Bq, 10);
        sViewsWithIds.put(R.id.Dq, 11);
        sViewsWithIds.put(R.id.me, 12);
        sViewsWithIds.put(R.id.Y, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CardVideoNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills an Object[14]. The private constructor
        // then casts each slot, so a view whose type no longer matches its cast throws
        // ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardVideoNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives one observable slot, index 0, handled by
        // onFieldChange. Casts follow the superclass parameter order; for example, slot 13 becomes
        // the BottomBarView argument and slot 1 the VideoPlayerView.
        super(bindingComponent, root, 1
            , (com.lorvetro.app.ui.customView.BottomBarView) bindings[13]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView) bindings[1]
            );
        // Slot 0 is the root FrameLayout, kept privately here instead of in a superclass field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings so it does not stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 model bit is replaced by the single
                // 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as every write, so bits set on another thread are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. The value is cast to VideoNewsCardViewModel, so another type
        // throws ClassCastException while null passes. Any other id changes nothing and returns
        // false.
        if (4 == variableId) {
            setModel((com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observable slot; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel Model, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Other field ids leave the flags alone
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit, for example 0x3 after invalidateAll and a model change becomes 0, so
        // hasPendingBindings turns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
