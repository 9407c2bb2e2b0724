/*
 * Fills the onboarding card's view fields and keeps its root layout privately, with no data bound.
 * mapBindings collects 5 slots, and the constructor passes slots 1 to 4 to the superclass while
 * keeping slot 0 as rootLayout. invalidateAll then sets the single dirty bit that executeBindings
 * clears.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvetro.app.R;

public class CardViewOnboardingUsp2BindingImpl extends CardViewOnboardingUsp2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewIdsToIndex;
    static {
        sViewIdsToIndex = new SparseIntArray();
        // Slots 1 to 4 come from these ids; slot 0 is the root.
        sViewIdsToIndex.put(R.id.ar, 1);
        sViewIdsToIndex.put(R.id.Oa, 2);
        sViewIdsToIndex.put(R.id.c5, 3);
        sViewIdsToIndex.put(R.id.continue_reading_button, 4);
    }
    /**
     * Held here because the superclass declares no field for the root.
     */
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CardViewOnboardingUsp2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewOnboardingUsp2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes button, slot 2 tabLayout, slot 1 viewPager and slot 4
        // continueReadingButton. The two MaterialButton slots could be swapped without a compile
        // error, so this order must stay aligned with the id table.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[1]
            
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was cast to ConstraintLayout just above, so a root of another type would
        // already have thrown ClassCastException. Its tag is cleared here before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Resets the single dirty bit; no view properties are set.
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
        return false;
    }
}
