/*
 * Builds the onboarding relevancy card's binding from its root. A static ID table tells
 * mapBindings which slot of a 20-entry array each view lands in. The private constructor hands
 * those slots to the parent by position and keeps the root CoordinatorLayout for itself. Only a
 * view model under variable ID 4 is accepted, and storing it triggers no rebind. executeBindings
 * writes nothing to the views and only clears the dirty flags, while a change notice on slot 0
 * with field 0 sets bit 0x1 so that hasPendingBindings reports work.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public class CardviewOnboardingRelevancyBindingImpl extends CardviewOnboardingRelevancyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 19 come from these IDs; slot 0 is not listed, and the constructor reads it as the
     * root CoordinatorLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v, 1);
        sViewsWithIds.put(R.id.p2, 2);
        sViewsWithIds.put(R.id.Oj, 3);
        sViewsWithIds.put(R.id.Pj, 4);
        sViewsWithIds.put(R.id.V1, 5);
        sViewsWithIds.put(R.id.R1, 6);
        sViewsWithIds.put(R.id.Lg, 7);
        sViewsWithIds.put(R.id.e3, 8);
        sViewsWithIds.put(R.id.E1, 9);
        sViewsWithIds.put(R.id.x1, 10);
        sViewsWithIds.put(R.id.uq, 11);
        sViewsWithIds.put(R.id.card_subtext, 12);
        sViewsWithIds.put(R.id.button_save_relevancy, 13);
        sViewsWithIds.put(R.id.button_login_save_relevancy, 14);
        sViewsWithIds.put(R.id.rv_relevancy_list, 15);
        sViewsWithIds.put(R.id.container_save_relevancy, 16);
        sViewsWithIds.put(R.id.validation_msg, 17);
        sViewsWithIds.put(R.id.card_title, 18);
        sViewsWithIds.put(R.id.toolbar_container, 19);
    }
    /**
     * A nonzero value means a rebind is pending; the constructor's call to invalidateAll replaces
     * the -1 start value with 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public CardviewOnboardingRelevancyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 plus the 19 IDs in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CardviewOnboardingRelevancyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which onFieldChange routes to the view model. The casts
        // follow the parent's parameter order, so for example bindings[10] becomes primaryButton
        // and bindings[9] becomes secondaryButton.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (CollapsingToolbarLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[11]
        
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // The root is held here instead of in the parent, and its tag is cleared like the others.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expression is bound, so a pass clears every pending bit without touching any view.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 for a full invalidation; bit 0x1 is reserved for view-model change
            // notices.
            this.dirtyFlags = 2;

        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the view-model variable ID; any other ID returns false, so the caller knows the
        // value was not taken.
        if (4 == variableId) {
            setViewModel((OnboardingCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot; any other slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OnboardingCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OnboardingCardViewModel ViewModel, int fieldId) {
        // Field ID 0, which denotes a change to the whole object, sets bit 0x1; any other field ID
        // is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable OnboardingCardViewModel variable) {
        // Only stores the reference; it neither registers the object for change notices nor
        // requests a rebind.
        this.viewModel = variable;
    }
}
