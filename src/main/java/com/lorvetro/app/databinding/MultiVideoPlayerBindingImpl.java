/*
 * Connects an inflated video-player layout to its fields and keeps track of which bindings still
 * need to run. The constructor maps the view tree into eight slots using the id table, passes the
 * views to the superclass, tags the root and marks everything dirty. setVariable sends the
 * view-model id to setViewModel. onFieldChange raises a dirty bit when the model registered at
 * index 0 reports a change. executeBindings only clears the dirty bits, because no view property
 * here is driven by the model.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerViewModel;

public class MultiVideoPlayerBindingImpl extends MultiVideoPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slot indexes in the bindings array; slot 0 is the root, so these ids fill
     * slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Iq, 1);
        sViewsWithIds.put(R.id.ne, 2);
        sViewsWithIds.put(R.id.pf, 3);
        sViewsWithIds.put(R.id.me, 4);
        sViewsWithIds.put(R.id.play_pause_button, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.video_thumbnail, 7);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public MultiVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers the root at slot 0 plus the seven ids in sViewsWithIds, so the
        // constructor can read slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MultiVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; index 0 is the view model, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0], (ImageView) bindings[4]
            , (PlayerView) bindings[2], (ProgressBar) bindings[3]
            , (ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5], (android.widget.ProgressBar) bindings[6], (android.widget.ImageView) bindings[7]);
        this.playerContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind, so the first pass of executeBindings is
        // scheduled from the constructor.
        invalidateAll();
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
            // 0x2 is the full-rebind bit; 0x1 is the view-model change bit that onChangeViewModel
            // sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the binding id of the viewModel variable; any other id returns false to tell the
        // caller the variable was not taken.
        if (4 == variableId) {
            setViewModel((MultiVideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MultiVideoPlayerViewModel ViewModel) {
        // Only stores the model; it sets no dirty bit, makes no registration and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MultiVideoPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MultiVideoPlayerViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all this pass does, and it makes hasPendingBindings return
            // false until something marks the binding dirty again.
            mDirtyFlags = 0;
        }
    }
}
