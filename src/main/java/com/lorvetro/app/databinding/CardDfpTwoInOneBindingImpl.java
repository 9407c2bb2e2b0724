/*
 * Binds a two-in-one card, routing clicks on three views to three view model callbacks by source
 * id. The public constructor gathers twelve views into an array, and the private one casts them
 * into the base fields and builds listeners with ids 1 to 3. Dirty bit 0x1 records a new or
 * changed view model and bit 0x2 a full invalidation. executeBindings attaches the listeners only
 * for bit 0x2, and every click looks up the current view model, so replacing it needs no view
 * rebinding.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerView;

public class CardDfpTwoInOneBindingImpl extends CardDfpTwoInOneBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 come from these ids; for example, the id put at 11 becomes the
        // NonSkippableViewLayout and the one at 7 the VideoPlayerView in the private constructor.
        sViewsWithIds.put(R.id.yc, 4);
        sViewsWithIds.put(R.id.S, 5);
        sViewsWithIds.put(R.id.Iq, 6);
        sViewsWithIds.put(R.id.xq, 7);
        sViewsWithIds.put(R.id.ei, 8);
        sViewsWithIds.put(R.id.mi, 9);
        sViewsWithIds.put(R.id.T, 10);
        sViewsWithIds.put(R.id.gd, 11);
    }

    // views
    private final FrameLayout mboundView0;

    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    // State
    private long mDirtyFlags = -1L;

    public CardDfpTwoInOneBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        // Twelve slots: 0 is the root, 1 to 3 the clickable layout, action text and play button,
        // and 4 to 11 the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardDfpTwoInOneBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The argument order follows the base constructor, not slot order, so slot 5 arrives first
        // as backgroundImage and slot 10 second as overlayView.
        super(bindingComponent, root, 1, (ImageView) bindings[5],
                (View) bindings[10],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[4],
                (NonSkippableViewLayout) bindings[11],
                (android.widget.FrameLayout) bindings[8],
                (ImageView) bindings[9],
                (VideoPlayerView) bindings[7],
                (CustomImageView) bindings[6]);

        this.playButton.setTag(null);
        this.clickableLayout.setTag(null);
        this.actionText.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // listeners
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, the bit executeBindings needs to attach all three listeners.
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
                return onChangeViewModel((DFPTwoInOneCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other returns false.
        if (4 == variableId) {
            setTwoInOneViewModel((DFPTwoInOneCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTwoInOneViewModel(DFPTwoInOneCardViewModel viewModel) {
        // Registering in slot 0 drops any earlier view model's registration, so its changes no
        // longer reach onFieldChange.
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
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 alone leaves the views untouched; the listeners set here keep working across
        // view model swaps because onClick2 reads the field each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playButton.setOnClickListener(mClickListener3);
            this.clickableLayout.setOnClickListener(mClickListener1);
            this.actionText.setOnClickListener(mClickListener2);
        }
    }

    @Override public final void onClick2(int sourceId, View callbackArg_0) {
        // For example, a tap on the action text arrives with sourceId 2 and calls onCtaClick; with
        // no view model bound, each case does nothing.
        switch (sourceId) {
            case 1:
                DFPTwoInOneCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                        viewModel.onCloseClick();
                }
                break;
            case 2:
                DFPTwoInOneCardViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                        viewModel2.onCtaClick();
                }
                break;
            case 3:
                DFPTwoInOneCardViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                        viewModel3.onBottomImageClick();
                }
                break;
        }
    }

    private boolean onChangeViewModel(DFPTwoInOneCardViewModel object, int fieldId) {
        // Only fieldId 0 marks the view model dirty and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
