/*
 * Fills CardDfpFullscreenAnimatedBinding from an inflated root. The root itself, slot 0, becomes
 * rootLayout; the view with id R.id.xq is slot 1 as the video player, and R.id.gd is slot 2 as the
 * NonSkippableViewLayout. The view model is kept in mViewModel, but no view property depends on
 * it, so executeBindings only clears mDirtyFlags.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public class CardDfpFullscreenAnimatedBindingImpl extends CardDfpFullscreenAnimatedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     * hasPendingBindings stays true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xq, 1);
        sViewsWithIds.put(R.id.gd, 2);
    }

    public CardDfpFullscreenAnimatedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardDfpFullscreenAnimatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. Slot 0 is the root FrameLayout and is handed to the base class as
        // rootLayout, so there is no separate mboundView0 field.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (NonSkippableViewLayout) bindings[2]
                , (VideoPlayerView) bindings[1]
        );
        // The root was matched by its tag in mapBindings, so the tag is cleared once it is
        // captured.
        this.rootLayout.setTag(null);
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
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setFullscreenAnimatedViewModel((DFPFullScreenAnimatedCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFullscreenAnimatedViewModel(DFPFullScreenAnimatedCardViewModel FullscreenAnimatedViewModel) {
        this.mViewModel = FullscreenAnimatedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot 0 change with field id 0 sets bit 0x1 and returns true so the base class
        // schedules a rebind. Other slots or fields return false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DFPFullScreenAnimatedCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(DFPFullScreenAnimatedCardViewModel ViewModel, int fieldId) {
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
        // No view is bound to the view model, so a rebind just zeroes the flags, and
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
