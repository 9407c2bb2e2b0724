/*
 * Fills the login card's view fields from the inflated tree and binds no data. mapBindings
 * collects 11 views into an array, and the constructor hands them to the superclass by fixed slot.
 * invalidateAll then sets the single flag bit that executeBindings later clears. The flag word is
 * read and written only under the instance lock.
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
import com.lorvetro.app.ui.customView.login.PhoneNumberLoginView;
import com.lorvetro.app.ui.customView.login.PhoneNumberVerificationView;

public class CardViewLoginBindingImpl extends CardViewLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Slots 1 to 10 come from these ids; slot 0 is the root, which becomes constraintLayoutRoot.
     */
    private static final SparseIntArray sViewIdsToIndex;
    static {
        sViewIdsToIndex = new SparseIntArray();
        sViewIdsToIndex.put(R.id.U9, 1);
        sViewIdsToIndex.put(R.id.M0, 2);
        sViewIdsToIndex.put(R.id.N9, 3);
        sViewIdsToIndex.put(R.id.vn, 4);
        sViewIdsToIndex.put(R.id.S0, 5);
        sViewIdsToIndex.put(R.id.O9, 6);
        sViewIdsToIndex.put(R.id.yn, 7);
        sViewIdsToIndex.put(R.id.he, 8);
        sViewIdsToIndex.put(R.id.ge, 9);
        sViewIdsToIndex.put(R.id.img_main, 10);
    }

    private long mDirtyFlags = -1L;

    public CardViewLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 11 covers slots 0 to 10; a larger slot in the id table would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field: slot 9 becomes verificationView and
        // slot 8 phoneLoginView. Swapping two arguments of the same type would still compile but
        // would mix up the views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (PhoneNumberVerificationView) bindings[9]
            , (PhoneNumberLoginView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the root's tag before setRootTag stores this binding on the same view.
        this.constraintLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // A single bit is enough, because no variables or observable fields exist and
            // executeBindings only resets it.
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
        // Zero observable fields are declared, so nothing is watched.
        return false;
    }
}
