/*
 * Concrete binding for R.layout.X0 that finds its child views by id rather than by binding tag.
 * The static block maps each view id to an array slot, and mapBindings uses that table to fill ten
 * slots, slot 0 being the root FrameLayout. The constructor casts slots 1 to 9 into the superclass
 * fields. The other methods only track a single dirty flag.
 */
package com.lorvetro.app.databinding;

import com.lorvetro.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class CardViewStocksBindingImpl extends CardViewStocksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put ties an id to a slot. For example, a view with R.id.rv_stocks lands in
        // bindings[4], which the constructor casts to RecyclerView and passes on as rvStocks. Slot
        // numbers must stay in step with the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.img_header, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.rv_stocks, 4);
        sViewsWithIds.put(R.id.tv_disclaimer, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.tv_manage, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_watchlist_empty, 9);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardViewStocksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardViewStocksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Children were located by id, so only the root's tag is cleared before setRootTag records
        // the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings clears the flag set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
