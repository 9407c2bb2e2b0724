/*
 * Concrete binding that maps a four-slot array in which the root LinearLayout is slot 0 and
 * becomes the base container field. Variable id 4 sets the TabViewModel, changes to local field 0
 * set bit 0x1 through onChangeViewModel, invalidateAll sets 0x2, and executeBindings clears all
 * bits.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class TabLayoutBindingImpl extends TabLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title, bottom divider and top divider take slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Si, 1);
        sViewsWithIds.put(R.id.Na, 2);
        sViewsWithIds.put(R.id.Z, 3);
    }

    // 0x1 marks a view model change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public TabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the view model, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // container is slot 0, the root, so this clears the root's mapping tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind mark 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is consumed; for example, passing 3 leaves viewModel unchanged and returns
        // false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.search.TabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.search.TabViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.search.TabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.search.TabViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. OR keeps an earlier 0x2, for example 0x2 | 0x1
        // = 0x3, which stays pending until executeBindings.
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
            // Resets to 0, so hasPendingBindings returns false until the next change.
            mDirtyFlags = 0;
        }
    }
}
