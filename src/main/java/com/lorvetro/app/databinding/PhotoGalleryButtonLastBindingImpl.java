/*
 * Binds a NewsCardViewModel to the photo gallery button, so that a click on the container calls
 * the model's onPhotoGalleryLastClick. mDirtyFlags carries two bits: 0x1 for a new or changed
 * model and 0x2 for full invalidation. executeBindings acts only on 0x2 and attaches the click
 * listener then. The model is read at click time, so swapping it needs no view update.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;

public class PhotoGalleryButtonLastBindingImpl extends PhotoGalleryButtonLastBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids ie and je fill slots 1 and 2 of the three-slot array; slot 0 is the container root.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.ie, 1);
        viewIdToIndex.put(R.id.je, 2);
    }
    private final View.OnClickListener mCallback8;

    public PhotoGalleryButtonLastBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }
    private PhotoGalleryButtonLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single registration, the model at id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one, and onClick2 does not check the id.
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next pass attach the listener.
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
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setModel((NewsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(NewsCardViewModel Model) {
        // Registering the model at id 0 makes its whole-object notifications set bit 0x1, which
        // schedules a pass but changes no view.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onModelChanged((NewsCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(NewsCardViewModel Model, int fieldId) {
        // Only field id 0, a whole-object change, counts; other property ids return false.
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        NewsCardViewModel model = this.model;

        // A click with no model set does nothing.
        if (model != null) {
            model.onPhotoGalleryLastClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
