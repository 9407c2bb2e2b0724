/*
 * Binds a video player layout to a VideoPlayerViewModel and turns taps on two image views into
 * play/pause and mute calls on that model. The constructor maps the layout's views into a six-slot
 * array and hands them to the parent. It then creates two numbered click callbacks and forces a
 * full rebind. Setting a model, or a change reported by the observed model, sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and
 * attaches the listeners only when 0x2 is set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerViewModel;

public class VideoPlayerViewBindingImpl extends VideoPlayerViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Places three views by id in slots 3, 4 and 5 of the bindings array; slots 0 to 2 are not
     * listed here.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Click callback with source id 1; it is attached to overlayImage and reaches onClick2 case 1,
     * which toggles play/pause.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click callback with source id 2; it is attached to coverImage and reaches onClick2 case 2,
     * which toggles mute.
     */
    private final android.view.View.OnClickListener mCallback3;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.xq, 3);
        viewsWithIds.put(R.id.E, 4);
        viewsWithIds.put(R.id.Kq, 5);
    }

    // bit 0x1: view model changed, bit 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public VideoPlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 6 views from root into an array whose slots match the indexes in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includedLayouts, viewsWithIds));
    }

    private VideoPlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 of these is the view model that
        // setViewModel registers.
        super(bindingComponent, root, 1
                , (CustomImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
        );
        // Clears the tags of the three views that are not placed by id, now that they are held in
        // fields.
        this.playerFrame.setTag(null);
        this.coverImage.setTag(null);
        this.overlayImage.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, so the first executeBindings pass
        // attaches non-null listeners.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((VideoPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in observed slot 0, so its changes reach onFieldChange. It stores the
     * model, sets bit 0x1, notifies property 4 and requests a rebind. A null model is allowed, and
     * taps are then ignored.
     */
    public void setViewModel(VideoPlayerViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a pending 0x1 is folded into the full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(VideoPlayerViewModel ViewModel, int arg1) {
        // Only field id 0 sets bit 0x1 and reports the change as handled; any other id returns
        // false.
        switch (arg1) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model slot registered in setViewModel; other slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VideoPlayerViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the callback's source id; an id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                VideoPlayerViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // With no model set, the tap is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.togglePlayPause();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VideoPlayerViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleMute();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during the pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A 0x1 change needs no work here, since
        // clicks read this.mViewModel when they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.coverImage.setOnClickListener(mCallback3);
            this.overlayImage.setOnClickListener(mCallback2);
        }
    }
}
