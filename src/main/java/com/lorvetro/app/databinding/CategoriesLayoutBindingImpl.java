/*
 * Creates the categories layout binding from an array of root views rather than a single one.
 * mapBindings fills a one-slot array whose only entry becomes the root LinearLayout, and the
 * binding tags each of the roots with itself. A CategoriesLayoutVM under variable ID 4 is accepted
 * but only stored. executeBindings writes nothing and only clears the dirty flags.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.category.CategoriesLayoutVM;

public class CategoriesLayoutBindingImpl extends CategoriesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by ID; the only slot is filled by mapBindings without this table.
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public CategoriesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count of 1 sizes the array for the single LinearLayout. roots must hold at least one
        // view, because roots[0] becomes the base root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private CategoriesLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the primary root for the base class, and one observable slot is
        // declared for the view model.
        super(bindingComponent, roots[0], 1
            , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // The array overload tags each root with this binding, so it can be found from any of
        // them.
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
            setViewModel((CategoriesLayoutVM) variable);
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
                return onChangeViewModel((CategoriesLayoutVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CategoriesLayoutVM ViewModel, int fieldId) {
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

    public void setViewModel(@Nullable CategoriesLayoutVM variable) {
        // Only stores the reference, with no registration and no rebind request.
        this.viewModel = variable;
    }
}
