/*
 * Fills CardDfpAdTagOmSdkBinding from an inflated root. mapBindings keeps the root in slot 0, puts
 * the view with id R.id.Gr in slot 1 as the web view, and puts R.id.gd in slot 2 as the
 * NonSkippableViewLayout. The DFPAdTagOmSdkCardViewModel is stored in mViewModel, but no view
 * property is bound to it, so executeBindings only resets mDirtyFlags.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public class CardDfpAdTagOmSdkBindingImpl extends CardDfpAdTagOmSdkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll then sets exactly 0x2, and
     * hasPendingBindings stays true until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Gr, 1);
        sViewsWithIds.put(R.id.gd, 2);
    }

    public CardDfpAdTagOmSdkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardDfpAdTagOmSdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0. Slot 2 is cast to nonSkippableLayout and slot 1 to webView, in
        // line with the ids given in sViewsWithIds.
        super(bindingComponent, root, 1
                , (NonSkippableViewLayout) bindings[2]
                , (CustomCardWebView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is recognised; every other id returns false.
        if (4 == variableId) {
            setAdTagOmSdkViewModel((DFPAdTagOmSdkCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdTagOmSdkViewModel(DFPAdTagOmSdkCardViewModel AdTagOmSdkViewModel) {
        this.mViewModel = AdTagOmSdkViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot 0 change carrying field id 0 sets bit 0x1 and returns true to request a rebind.
        // Anything else returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DFPAdTagOmSdkCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(DFPAdTagOmSdkCardViewModel ViewModel, int fieldId) {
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
        // With no bound view properties, a rebind consists of clearing the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
