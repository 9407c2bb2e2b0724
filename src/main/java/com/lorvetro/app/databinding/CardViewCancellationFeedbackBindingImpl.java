/*
 * Builds the cancellation feedback binding from an inflated view tree. A static table maps 25 view
 * ids to slots 1 to 25, mapBindings fills a 26-slot array from the root, and the constructor casts
 * each slot into the superclass fields. No variables or observed fields exist, so the dirty-flag
 * cycle is minimal: invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings
 * clears it without touching a view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewCancellationFeedbackBindingImpl extends CardViewCancellationFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 and 16 to 25 form two runs. The second run feeds the ten trailing superclass
     * parameters in the same order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.R3, 1);
        sViewsWithIds.put(R.id.l4, 2);
        sViewsWithIds.put(R.id.Rb, 3);
        sViewsWithIds.put(R.id.dp, 4);
        sViewsWithIds.put(R.id.cp, 5);
        sViewsWithIds.put(R.id.u9, 6);
        sViewsWithIds.put(R.id.Gb, 7);
        sViewsWithIds.put(R.id.wj, 8);
        sViewsWithIds.put(R.id.d1, 9);
        sViewsWithIds.put(R.id.e4, 10);
        sViewsWithIds.put(R.id.Ea, 11);
        sViewsWithIds.put(R.id.co, 12);
        sViewsWithIds.put(R.id.I0, 13);
        sViewsWithIds.put(R.id.pf, 14);
        sViewsWithIds.put(R.id.Wn, 15);
        sViewsWithIds.put(R.id.container_main, 16);
        sViewsWithIds.put(R.id.container_data, 17);
        sViewsWithIds.put(R.id.container_finish, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.txt_error, 20);
        sViewsWithIds.put(R.id.img_center, 21);
        sViewsWithIds.put(R.id.layout_steps, 22);
        sViewsWithIds.put(R.id.layout_options, 23);
        sViewsWithIds.put(R.id.text_input_comments, 24);
        sViewsWithIds.put(R.id.btn_submission, 25);
    }

    public CardViewCancellationFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus slot 0 for the root. Array slots start out null, so a view
        // that mapBindings does not find stays null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CardViewCancellationFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Casts follow the superclass parameter order; for example, titleText
        // takes slot 13, reasonLayout slot 1 and contentLayout slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            );
        // contentLayout holds the root view, so its mapping tag is cleared through that typed
        // field; there is no separate root field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so a rebind is pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so neither argument is read and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
