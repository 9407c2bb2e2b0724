/*
 * Binds a header card's views and four nested placeholder-row bindings, with no data bound.
 * mapBindings gathers 16 slots, and the constructor passes twelve of them to the superclass as
 * views. It wraps slots 2 to 5 as privately held IncludeNavigateNextPlaceholderRowBinding
 * instances, then marks the binding dirty. The only state is one flag word, set by invalidateAll
 * and cleared by executeBindings.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewNavigateNextHeaderBindingImpl extends CardViewNavigateNextHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewIdsToIndex;
    static {
        sViewIdsToIndex = new SparseIntArray();
        // The id table starts at slot 6. Slots 0 to 5 (the root, the first linear layout and the
        // four row roots) have no id entry here.
        sViewIdsToIndex.put(R.id.Hj, 6);
        sViewIdsToIndex.put(R.id.J8, 7);
        sViewIdsToIndex.put(R.id.an, 8);
        sViewIdsToIndex.put(R.id.Tm, 9);
        sViewIdsToIndex.put(R.id.Dj, 10);
        sViewIdsToIndex.put(R.id.B8, 11);
        sViewIdsToIndex.put(R.id.Zm, 12);
        sViewIdsToIndex.put(R.id.txt_title, 13);
        sViewIdsToIndex.put(R.id.txt_subtitle, 14);
        sViewIdsToIndex.put(R.id.img_check, 15);
    }
    // the four included placeholder rows
    private final IncludeNavigateNextPlaceholderRowBinding placeholderRowOne;
    private final IncludeNavigateNextPlaceholderRowBinding placeholderRowTwo;
    private final IncludeNavigateNextPlaceholderRowBinding placeholderRowThree;
    private final IncludeNavigateNextPlaceholderRowBinding placeholderRowFour;

    private long mDirtyFlags = -1L;

    public CardViewNavigateNextHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover indices 0 to 15, the largest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewNavigateNextHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout and slot 1 linearLayoutOne; slots 2 to 5 are not passed up and
        // are handled below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // Each row is bound only if its slot was found. A missing row leaves its field null rather
        // than throwing, so code using these fields must check for null.
        this.placeholderRowOne = bindings[2] != null ? IncludeNavigateNextPlaceholderRowBinding.bind((View) bindings[2]) : null;
        this.placeholderRowTwo = bindings[3] != null ? IncludeNavigateNextPlaceholderRowBinding.bind((View) bindings[3]) : null;
        this.placeholderRowThree = bindings[4] != null ? IncludeNavigateNextPlaceholderRowBinding.bind((View) bindings[4]) : null;
        this.placeholderRowFour = bindings[5] != null ? IncludeNavigateNextPlaceholderRowBinding.bind((View) bindings[5]) : null;
        // Clears the tags of the two untabled views kept as plain views; the four row roots were
        // already handed to bind and keep theirs.
        this.rootLayout.setTag(null);
        this.linearLayoutOne.setTag(null);
        setRootTag(root);
        // Sets the flag word to 0b1 and schedules a rebind, which only clears it again.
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
        // No observable fields are declared, so every change report is ignored.
        return false;
    }
}
