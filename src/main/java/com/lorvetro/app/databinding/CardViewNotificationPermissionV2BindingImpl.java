/*
 * Fills the notification permission card's view fields from the inflated tree and binds no data.
 * mapBindings collects 14 slots, and the constructor casts each to the type of the matching
 * superclass parameter. invalidateAll sets one dirty bit that executeBindings clears, and
 * hasPendingBindings reads that bit under the same lock the writers use.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewNotificationPermissionV2BindingImpl extends CardViewNotificationPermissionV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewIdsToIndex;
    static {
        sViewIdsToIndex = new SparseIntArray();
        // Ids fill slots 1 to 13; slot 0, the root, becomes constraintLayoutTwo.
        sViewIdsToIndex.put(R.id.W2, 1);
        sViewIdsToIndex.put(R.id.g9, 2);
        sViewIdsToIndex.put(R.id.Ga, 3);
        sViewIdsToIndex.put(R.id.V0, 4);
        sViewIdsToIndex.put(R.id.Yo, 5);
        sViewIdsToIndex.put(R.id.b1, 6);
        sViewIdsToIndex.put(R.id.xp, 7);
        sViewIdsToIndex.put(R.id.mf, 8);
        sViewIdsToIndex.put(R.id.Wn, 9);
        sViewIdsToIndex.put(R.id.container_main, 10);
        sViewIdsToIndex.put(R.id.img_background, 11);
        sViewIdsToIndex.put(R.id.img_top, 12);
        sViewIdsToIndex.put(R.id.txt_error, 13);
    }

    private long mDirtyFlags = -1L;

    public CardViewNotificationPermissionV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 to 13. Any id added to the table needs this count raised so its
        // slot stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewNotificationPermissionV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: slot 4 becomes frameLayoutOne,
        // slot 8 progressBar and slot 13 txtError. A view missing from the layout is passed as
        // null, and the cast still succeeds.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.constraintLayoutTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole rebind, since no expressions or variables are
                // bound.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // From here hasPendingBindings returns true until the scheduled executeBindings resets
            // the word to 0.
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field can change, so false is returned.
        return false;
    }
}
