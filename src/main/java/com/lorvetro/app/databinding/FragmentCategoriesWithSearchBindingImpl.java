/*
 * Concrete data binding for a layout that includes a nested category-with-search layout next to an
 * option view and a search view. The constructor maps four slots, adopts the included binding as a
 * child and schedules a first pass. Dirty state uses two bits: 0x2 for a full invalidation and 0x1
 * for a change reported by the included binding. executeBindings clears both bits and then runs
 * the child's pending bindings, so the child updates in the same pass.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class FragmentCategoriesWithSearchBindingImpl extends FragmentCategoriesWithSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) contains an include of layout R.layout.L5 tagged
        // view_category_with_search at slot 1; the four slots cover the root, the include and the
        // two views at slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"view_category_with_search"}, new int[] {1}, new int[] {com.lorvetro.app.R.layout.L5});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoriesWithSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesWithSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 1
            , (com.lorvetro.app.databinding.ViewCategoryWithSearchBinding) bindings[1]
            , (com.lorvetro.app.ui.customView.search.OptionView) bindings[2]
            , (com.lorvetro.app.ui.customView.search.SearchView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.defaultCategoryBinding);
        this.optionView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full invalidation also refreshes the included views.
        defaultCategoryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked after this binding's own flags, so pending work that exists only in
        // the included layout still reports true.
        if (defaultCategoryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDefaultCategoryBindingChanged(fieldId);
        }
        return false;
    }

    /**
     * Local field 0 is the included binding, the single local field counted by the super
     * constructor's 1; any fieldId other than 0 is ignored and returns false.
     */
    private boolean onDefaultCategoryBindingChanged(int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(defaultCategoryBinding);
    }
}
