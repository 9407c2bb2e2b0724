/*
 * Binds a VideoPlayerActivityViewModel to the player layout for one action: a click on the title
 * view calls the model's close. mDirtyFlags holds bit 0x1 for a set or changed model and bit 0x2
 * for full invalidation, and executeBindings attaches the listener only under 0x2. Because the
 * model is read at click time, model changes schedule a pass without updating any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.activities.VideoPlayerActivityViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeView;

public class PlayerviewBindingImpl extends PlayerviewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Four view ids fill slots 2 to 5 of a six-slot array; slot 0 is the root leftContainer and
     * slot 1 is the title.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.k6, 2);
        viewIdToIndex.put(R.id.Rr, 3);
        viewIdToIndex.put(R.id.Qr, 4);
        viewIdToIndex.put(R.id.Cq, 5);
    }
    private final View.OnClickListener mCallback9;

    public PlayerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }
    private PlayerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order (2 image, 1 title, 0 root container, 5, 4 YoutubeView, 3); a
        // layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (YoutubeView) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Clears the binding tags on the title and on the root container.
        this.title.setTag(null);
        this.leftContainer.setTag(null);
        setRootTag(root);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses only bit 0x2, the listener bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is handled, through setModel; other ids return false.
        if (4 == variableId) {
            setModel((VideoPlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is what variable id 4 sets, stored in the field videoModel; registering it at local id
     * 0 makes whole-object changes mark bit 0x1.
     */
    public void setModel(VideoPlayerActivityViewModel videoModel) {
        updateRegistration(0, videoModel);
        this.videoModel = videoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((VideoPlayerActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(VideoPlayerActivityViewModel videoModel, int fieldId) {
        // Only field id 0 counts; other property ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on full invalidation and stays attached across model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        VideoPlayerActivityViewModel videoModel = this.videoModel;

        // close is skipped when no model is bound.
        if (videoModel != null) {
            videoModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
