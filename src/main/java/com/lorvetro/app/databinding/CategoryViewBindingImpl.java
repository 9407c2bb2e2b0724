/*
 * Builds a category item binding over an array of roots. mapBindings fills a two-slot array, with
 * slot 0 cast to the AspectRatioImageView and slot 1 to the title TextView; no ID table is used. A
 * CategoryViewModel under variable ID 4 is stored only. No expression is bound, so executeBindings
 * just clears the dirty flags and the views keep what the layout gave them.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.AspectRatioImageView;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;

public class CategoryViewBindingImpl extends CategoryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public CategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count of 2 gives one slot each to the image and the title.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private CategoryViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must be non-empty because roots[0] becomes the base root; one observable slot is
        // declared for the view model.
        super(bindingComponent, roots[0], 1
            , (AspectRatioImageView) bindings[0]
            , (TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate both views.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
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
            // Sets bit 0x2 for a full invalidation; bit 0x1 is set by view-model change notices.
            this.dirtyFlags = 2;

        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the view-model variable ID; any other ID returns false.
        if (4 == variableId) {
            setViewModel((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CategoryViewModel ViewModel, int fieldId) {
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

    public void setViewModel(@Nullable CategoryViewModel variable) {
        // Only stores the reference, with no registration and no rebind request.
        this.viewModel = variable;
    }
}
