/*
 * Finds the six views of the full-story toolbar and hands them to ToolbarFullStoryBinding. It has
 * no variables and no observed fields, so its binding pass only clears the dirty flag. The Toolbar
 * in slot 0 is the one view located through its layout tag, and the other five come from the id
 * map in slots 1–5.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ToolbarFullStoryBindingImpl extends ToolbarFullStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullStoryActionButton, 1);
        sViewsWithIds.put(R.id.fullStoryTitle, 2);
        sViewsWithIds.put(R.id.toolbarProgressBar, 3);
        sViewsWithIds.put(R.id.fullStoryShareButton, 4);
        sViewsWithIds.put(R.id.fullStoryBackButton, 5);
    }
    private long mDirtyFlags = -1L;

    public ToolbarFullStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root Toolbar plus one for each of the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarFullStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        // Slots 5 and 4 are passed as backButton then shareButton, matching the back and share ids
        // in the map.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        // Only slot 0 came from a layout tag, so it is the only tag cleared.
        this.toolbar.setTag(null);
        setRootTag(root);
        // The pass is still requested once after construction, so hasPendingBindings turns false
        // once it runs.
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass just clears mDirtyFlags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
