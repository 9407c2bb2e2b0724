/*
 * Fills CardDfpFullpageCubeBinding from an inflated root. The root is slot 0, the view with id
 * R.id.br is slot 1 as the pager, and R.id.gd is slot 2 as the NonSkippableViewLayout. With no
 * variables and no observable slots, a rebind only clears the single dirty bit.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;

public class CardDfpFullpageCubeBindingImpl extends CardDfpFullpageCubeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;

    /**
     * -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.br, 1);
        sViewsWithIds.put(R.id.gd, 2);
    }

    public CardDfpFullpageCubeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardDfpFullpageCubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Nothing here calls updateRegistration, and onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (NonSkippableViewLayout) bindings[2]
                , (ViewPager2) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. hasPendingBindings is true from here
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // No view property is bound, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
