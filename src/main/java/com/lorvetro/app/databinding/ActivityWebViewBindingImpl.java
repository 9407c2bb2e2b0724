/*
 * Maps a layout whose root is the web view into one slot and accepts a view model under variable
 * id 4. Binding does no view work: executeBindings only clears the mask. invalidateAll sets bit
 * 0x2 and a view model field change sets bit 0x1. setViewModel just stores the reference, so it
 * neither registers for changes nor requests a rebind.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.WebViewActivityVM;
import com.lorvetro.app.ui.customView.webview.CustomWebView;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved for the view model, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (CustomWebView) bindings[0]
                );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((WebViewActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1. That bit only makes hasPendingBindings report true until the next
     * pass.
     */
    private boolean onViewModelChanged(WebViewActivityVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the view model, so clearing the mask is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.WebViewActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.WebViewActivityVM ViewModel) {
        this.viewModel = ViewModel;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
