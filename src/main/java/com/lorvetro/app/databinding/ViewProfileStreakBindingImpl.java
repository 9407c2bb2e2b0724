/*
 * Fills the profile streak binding from a layout that can have several top-level views, so it
 * takes an array of roots and a twelve-slot bindings array. The id table places eleven views in
 * slots 1 to 11, slot 0 is the root ConstraintLayout, and the private constructor casts those
 * slots into the parent's fields. A ProfileStreakViewModel is stored through setVariable.
 * mDirtyFlags records pending work that executeBindings clears without writing to any view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ViewProfileStreakBindingImpl extends ViewProfileStreakBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to one slot index; the casts in the constructor depend on these numbers
        // staying in step.
        sViewsWithIds.put(R.id.Di, 1);
        sViewsWithIds.put(R.id.kb, 2);
        sViewsWithIds.put(R.id.Cl, 3);
        sViewsWithIds.put(R.id.u5, 4);
        sViewsWithIds.put(R.id.f8, 5);
        sViewsWithIds.put(R.id.h8, 6);
        sViewsWithIds.put(R.id.g8, 7);
        sViewsWithIds.put(R.id.Ng, 8);
        sViewsWithIds.put(R.id.i6, 9);
        sViewsWithIds.put(R.id.Jh, 10);
        sViewsWithIds.put(R.id.Ta, 11);
    }

    public ViewProfileStreakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private ViewProfileStreakBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root is handed up as the binding's root; the 1 reserves one observed slot, and
        // views are passed in the parent's order, e.g. slot 4 becomes titleText and slot 1 becomes
        // headerLayout.
        super(bindingComponent, roots[0], 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is slot 0, the top view itself, so its tag is cleared before setRootTag tags
        // the roots with this binding.
        this.rootLayout.setTag(null);
        // Tags every root in the array, not only the first, so any of them leads back to this
        // binding.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, replacing any pending 0x1 bit; the value is nonzero, so
                // hasPendingBindings returns true until the pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if there are pending updates to the views and
     * {@link #executeBindings()} should be called.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 4 is taken; other ids return false and leave mViewModel unchanged.
        boolean variableSet = true;
        // 4: id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel ViewModel) {
        // Assigns without registering an observer or setting a dirty bit, so this call alone
        // schedules no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to the parent.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvetro.app.ui.customView.streaks.ProfileStreakViewModel model, int fieldId) {
        // Field id 0 means the whole object changed; it sets 0x1 and asks for a rebind, and other
        // ids are ignored.
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings reports false after this pass.
            mDirtyFlags = 0;
        }
        // Nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
