/*
 * Binds a layout whose root is a FrameLayout to thirteen child views found by resource id, and
 * holds one NonYTPlayerViewModel variable. The static id table tells mapBindings which array slot
 * each view lands in, and the private constructor casts those slots into the parent's view fields.
 * State lives in mDirtyFlags: bit 0x2 comes from invalidateAll and bit 0x1 from a whole-object
 * change of the observed model. executeBindings only clears the bits and writes to no view.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ViewNonYtPlayerBindingImpl extends ViewNonYtPlayerBinding {

    /**
     * No included layouts are declared, so mapBindings gets null and treats every slot as a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys each view id to its index in the bindings array; index 0 is kept for the root, so
        // the ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Aj, 1);
        sViewsWithIds.put(R.id.ne, 2);
        sViewsWithIds.put(R.id.Cc, 3);
        sViewsWithIds.put(R.id.Hq, 4);
        sViewsWithIds.put(R.id.Jq, 5);
        sViewsWithIds.put(R.id.Iq, 6);
        sViewsWithIds.put(R.id.t8, 7);
        sViewsWithIds.put(R.id.ec, 8);
        sViewsWithIds.put(R.id.mute_button, 9);
        sViewsWithIds.put(R.id.video_progress_bar, 10);
        sViewsWithIds.put(R.id.video_thumbnail_container, 11);
        sViewsWithIds.put(R.id.image_video_button, 12);
        sViewsWithIds.put(R.id.loadingBar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewNonYtPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root slot plus the thirteen ids in sViewsWithIds; a smaller count
        // would leave the higher indexes out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewNonYtPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which onFieldChange handles as local field 0;
        // views are passed in the parent constructor's order, not slot order, e.g. slot 7 goes
        // first and slot 1 fifth.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.view.TextureView) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9], (android.widget.SeekBar) bindings[10], (android.widget.FrameLayout) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ProgressBar) bindings[13]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the view can later
        // lead back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty once so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; the value
                // stays nonzero either way, which is all hasPendingBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if there are pending updates to the views and
     * {@link #executeBindings()} should be called.
     */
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
        // Only variable id 4 is accepted; any other id returns false so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 4: id of the viewModel variable
        if (4 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel ViewModel) {
        // Stores the model only: no observer registration, dirty bit or rebind request follows
        // from this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel model, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1 and returns true to ask for a
        // rebind; any other property id returns false and changes nothing.
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false after this pass.
            mDirtyFlags = 0;
        }
        // Nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
