/*
 * Creates the profile-information binding from an inflated root in three steps. mapBindings walks
 * the hierarchy into a 25-slot array using viewIdMap, the private constructor casts each slot into
 * the matching base-class field, and invalidateAll marks the binding dirty and requests a rebind.
 * Slot 0 holds the ConstraintLayout root, found through its binding tag, and slots 1 to 24 are the
 * views whose ids appear in viewIdMap. There are no variables or observed fields, so
 * executeBindings only clears the flag that hasPendingBindings checks.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;

public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins as -1 (all bits set), so the binding counts as pending before its first execution;
     * every read and write is inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot
        // numbers must stay unique and below the 25 passed to mapBindings.
        viewIdMap.put(R.id.s5, 1);
        viewIdMap.put(R.id.mb, 2);
        viewIdMap.put(R.id.Pl, 3);
        viewIdMap.put(R.id.Ol, 4);
        viewIdMap.put(R.id.p1, 5);
        viewIdMap.put(R.id.O2, 6);
        viewIdMap.put(R.id.bl, 7);
        viewIdMap.put(R.id.cl, 8);
        viewIdMap.put(R.id.P2, 9);
        viewIdMap.put(R.id.dl, 10);
        viewIdMap.put(R.id.el, 11);
        viewIdMap.put(R.id.h3, 12);
        viewIdMap.put(R.id.M, 13);
        viewIdMap.put(R.id.t1, 14);
        viewIdMap.put(R.id.H7, 15);
        viewIdMap.put(R.id.button_follow, 16);
        viewIdMap.put(R.id.container_followers, 17);
        viewIdMap.put(R.id.container_following, 18);
        viewIdMap.put(R.id.group_profile_view, 19);
        viewIdMap.put(R.id.iv_profile, 20);
        viewIdMap.put(R.id.tv_followers_count, 21);
        viewIdMap.put(R.id.tv_followers_text, 22);
        viewIdMap.put(R.id.tv_following_count, 23);
        viewIdMap.put(R.id.tv_following_text, 24);
    }

    public ItemProfileInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root at index 0 plus the 24 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    private ItemProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, slot 13 becomes barrier, slot 5
        // titleText, slot 4 summaryText and slot 3 footerText. Changing one list without the other
        // either mixes up views or throws ClassCastException.
        super(bindingComponent, root, 0, (Barrier) bindings[13] , (TextView) bindings[5] , (MaterialButton) bindings[14] , (LinearLayout) bindings[6] , (LinearLayout) bindings[9] , (Flow) bindings[12] , (MaterialCardView) bindings[1] , (Group) bindings[15] , (ShapeableImageView) bindings[2] , (TextView) bindings[7] , (TextView) bindings[8] , (TextView) bindings[10] , (TextView) bindings[11] , (TextView) bindings[4] , (TextView) bindings[3] , (com.google.android.material.button.MaterialButton) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[18], (androidx.constraintlayout.widget.Group) bindings[19], (android.widget.ImageView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carried a binding tag; clearing it removes the mapping data, and
        // setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the observable-field count passed up is 0, so nothing is ever
        // registered that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
