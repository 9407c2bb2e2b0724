/*
 * Binds a ConstraintLayout item whose four children are located by id, with no variables and no
 * observed fields, so the binding only supplies views to its base class. The public constructor
 * gathers the root plus its children with mapBindings, and the private constructor hands them to
 * the base in the order its fields expect. invalidateAll sets the one dirty bit, which
 * executeBindings then clears without updating any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ItemOnboardingLanguageBindingImpl extends ItemOnboardingLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are positions in the bindings array: R.id.v9 maps to 1, R.id.Bb to 2, R.id.Ab
        // to 3 and R.id.img_checkbox_rounded to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v9, 1);
        sViewsWithIds.put(R.id.Bb, 2);
        sViewsWithIds.put(R.id.Ab, 3);
        sViewsWithIds.put(R.id.img_checkbox_rounded, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOnboardingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.Ab) becomes titleText and slot 2 (R.id.Bb) becomes subtitleText; swapping
        // these two casts would swap the two fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]);
        // Only the root's tag is cleared, because the four children are placed by id through
        // sViewsWithIds.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for every id without storing anything, since no field here holds a
            // variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
