/*
 * Binds a theatre video card, forwarding every click on its clickable layout to the view model's
 * onVideoClicked. The view model is observed in slot 0 and sets dirty bit 0x1 when it changes,
 * while invalidateAll sets bit 0x2. executeBindings acts only on bit 0x2, attaching the single
 * click listener, so swapping view models does not touch the views.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public class CardDfpTheatreVideoBindingImpl extends CardDfpTheatreVideoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 filled from these ids become the thumbnail ImageView, the VideoPlayerView
        // and the NonSkippableViewLayout in the private constructor's casts.
        sViewsWithIds.put(R.id.Q, 2);
        sViewsWithIds.put(R.id.xq, 3);
        sViewsWithIds.put(R.id.gd, 4);
    }

    // views
    private final FrameLayout mboundView0;

    private final View.OnClickListener mClickListener;

    // State
    private long mDirtyFlags = -1L;

    public CardDfpTheatreVideoBindingImpl(DataBindingComponent bindingComponent,
                                          View root) {
        // Five slots: 0 is the root FrameLayout, 1 the clickable ConstraintLayout, and 2 to 4 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardDfpTheatreVideoBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // Local field count 1 covers the one observed object, the view model in slot 0.
        super(bindingComponent, root, 1, (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (NonSkippableViewLayout) bindings[4],
                (VideoPlayerView) bindings[3]);

        this.clickableLayout.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // listeners
        mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 2, bit 0x2, is what executeBindings checks before attaching the
            // listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns {@code true} if at least one data changed recently and is still being processed.
     * If {@code false} is returned, then no data changed, or all the changes have been published.
     *
     * @return Whether the data has changed and not all the changes have been published.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DFPTheatreCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than 4 is rejected with false, leaving the binding unchanged.
        if (4 == variableId) {
            setTheatreViewModel((DFPTheatreCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheatreViewModel(DFPTheatreCardViewModel viewModel) {
        // Replaces any earlier registration in slot 0, so the previous view model stops notifying
        // this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 from setTheatreViewModel is cleared without effect here; the listener stays
        // valid because onClick2 reads this.viewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableLayout.setOnClickListener(mClickListener);
        }
    }

    @Override public final void onClick2(int sourceId, View callbackArg_0) {
        // If no view model has been set yet, the click is dropped.
        DFPTheatreCardViewModel viewModel = this.viewModel;

        if(viewModel != null) {
            viewModel.onVideoClicked();
        }
    }

    private boolean onChangeViewModel(DFPTheatreCardViewModel object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
