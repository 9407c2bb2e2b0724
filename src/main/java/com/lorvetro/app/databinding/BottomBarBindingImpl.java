/*
 * Concrete binding for the bottom bar merge layout, built from the array of root views the merge
 * produces rather than from a single root. mapBindings fills eight slots, each cast to the
 * matching base field. Every bound view is itself a root, so no wrapper view is kept. The
 * constructor then clears tags, tags all roots with this binding and schedules a first rebind;
 * with no variables or observed fields, a rebind only resets the dirty flag.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomBarBindingImpl extends BottomBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The eight slot views are the roots of the merge layout, tagged layout/bottom_bar_0 to _7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private BottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so the array must hold at least one view or this
        // line fails with an index error.
        super(bindingComponent, roots[0]
            , 0
            , (com.lorvetro.app.ui.customView.AdView) bindings[0]
            , (com.lorvetro.app.ui.customView.deck.bottomBar.DeckView) bindings[1]
            , (com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreView) bindings[2]
            , (com.lorvetro.app.ui.customView.PollView) bindings[3]
            , (com.lorvetro.app.ui.customView.SocialActionView) bindings[4]
            , (com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarView) bindings[5]
            , (com.lorvetro.app.ui.customView.StocksBottomButtonView) bindings[6]
            , (com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestView) bindings[7]
            );
        // Clears the view tags that mapBindings matched on.
        this.adView.setTag(null);
        this.deckView.setTag(null);
        this.liveScoreView.setTag(null);
        this.pollView.setTag(null);
        this.socialActionView.setTag(null);
        this.stocksBottomBarView.setTag(null);
        this.stocksBottomButtonView.setTag(null);
        this.vendorUserInterestView.setTag(null);
        // The View[] overload tags every merge root, so bind on any one of them finds this same
        // binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero matters to hasPendingBindings, so one bit is used.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Clearing the flag is the whole rebind, since the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
