/*
 * Concrete binding that maps a seven-slot view array into the base fields, keeps the root
 * ConstraintLayout itself and tracks pending work in a bit mask. setVariable routes variable id 4
 * to setViewModel, and onFieldChange routes local field 0 changes to onChangeViewModel, which sets
 * bit 0x1. invalidateAll marks a full rebind and requests one, and executeBindings clears every
 * flag.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class StocksBottomButtonBindingImpl extends StocksBottomButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the root takes slot 0, so the ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.c1, 1);
        sViewsWithIds.put(R.id.f1, 2);
        sViewsWithIds.put(R.id.U0, 3);
        sViewsWithIds.put(R.id.T0, 4);
        sViewsWithIds.put(R.id.btn_stock_watchlist, 5);
        sViewsWithIds.put(R.id.btn_view_portfolio, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1 marks a view model change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public StocksBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StocksBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field is tracked, local field 0, matching
        // the single case in onFieldChange. titleText reads slot 4, subtitleText slot 3, the
        // button slot 1, the container slot 2, and the two extra text views slots 5 and 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        // The root is not a base-class field, so it is kept here and its tag is cleared like the
        // others.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so a rebind is scheduled as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, since 0x2 already covers a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not consumed.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.StocksBottomButtonViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.StocksBottomButtonViewVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model slot reserved by the field count passed to super.
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.StocksBottomButtonViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.StocksBottomButtonViewVM ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. OR keeps an earlier 0x2, for example 0x2 | 0x1
        // = 0x3, which stays pending until executeBindings runs; true reports that the change was
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids set nothing and report the change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock, so hasPendingBindings turns false; no view is
            // written here.
            mDirtyFlags = 0;
        }
    }
}
