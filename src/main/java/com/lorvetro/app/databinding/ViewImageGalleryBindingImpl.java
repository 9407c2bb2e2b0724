/*
 * Connects an ImageGalleryViewModel to a single-root view tree whose container forwards clicks to
 * the model. The constructor maps three views, builds one click callback and requests a first
 * bind. executeBindings attaches that callback to the container only when the invalidateAll bit is
 * set. setViewModel registers the model as local field 0, so the model's change notices set bit
 * 0x1. onClick2 reads the current model at click time, so swapping the model needs no listener
 * change.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.AppLoadingIndicator;
import com.lorvetro.app.ui.customView.ImageGalleryViewModel;
import com.lorvetro.app.ui.customView.TouchImageView;

public class ViewImageGalleryBindingImpl extends ViewImageGalleryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with these ids land in slots 1 and 2, which go to the base class as the image view
        // and the loading indicator; slot 0 is the root container.
        sViewsWithIds.put(R.id.Y9, 1);
        sViewsWithIds.put(R.id.r8, 2);
    }
    @Nullable
    private final View.OnClickListener mCallback7;

    public ViewImageGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewImageGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppLoadingIndicator) bindings[2]
            , (TouchImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Callback id 1 routes container clicks into onClick2 on this binding.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit 0x2 makes executeBindings do any work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((ImageGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImageGalleryViewModel ViewModel) {
        // Local field 0 now observes the new model, replacing any earlier one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((ImageGalleryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImageGalleryViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on the first pass and after invalidateAll. A new view model
        // alone does not re-attach it, because onClick2 looks the model up at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        ImageGalleryViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the click is dropped; otherwise it is passed on to the model's
        // container-click handler.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onContainerClick();
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2 before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidateAll
    flag mapping end*/
}
