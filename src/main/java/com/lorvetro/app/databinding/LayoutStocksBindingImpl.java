/*
 * Binds a stock-list layout under a ConstraintLayout root. It holds five id-mapped views (two
 * RecyclerViews, two TextViews and a LinearLayout) and accepts a StocksLayoutVM under variable id
 * 4. The constructor maps the views into a six-slot array, passes them to the superclass by
 * position and calls invalidateAll. executeBindings then only clears the dirty flags, because no
 * values or listeners are pushed into the views. A change notification from the view model sets
 * bit 0x1, and hasPendingBindings reports it until the next execution.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LayoutStocksBindingImpl extends LayoutStocksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root, so 5 id
        // entries plus the root give the 6 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vc, 1);
        sViewsWithIds.put(R.id.xc, 2);
        sViewsWithIds.put(R.id.wc, 3);
        sViewsWithIds.put(R.id.p5, 4);
        sViewsWithIds.put(R.id.o5, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStocksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutStocksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, with the view model at field 0. Each
        // cast must match the view type found in its slot, or the Java cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the only slot with no entry in sViewsWithIds, so the root is found through its
        // layout tag, and that tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model here, so clearing the flags is the whole rebind.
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
            // This assignment overwrites the flags rather than ORing into them, so after
            // construction they hold 0x2 and any earlier 0x1 is dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM Vm, int fieldId) {
        // Only property id 0 marks the view model dirty; any other property id returns false and
        // sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only variable id accepted here; any other id returns false.
        if (4 == variableId) {
            setVm((com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM Vm) {
        // This stores the reference only: no dirty bit is set, no rebind is requested and no
        // change listener is registered.
        this.mViewModel = Vm;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
