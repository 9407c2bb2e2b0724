/*
 * Binds a gallery item layout so that taps reach its view model. The constructor maps four views
 * without an id table, clears their tags and creates three OnClickListener wrappers carrying
 * source ids 1 to 3, then invalidates. The first executeBindings attaches those listeners, because
 * invalidateAll sets bit 0x2. setViewModel registers the model as observed field 0 and stores it.
 * Each later tap goes through onClick2, which switches on the source id and calls the matching
 * model method. The model is read at tap time, so replacing it redirects later taps without
 * reattaching any listener.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryItemVM;

public class NewsImageGalleryItemBindingImpl extends NewsImageGalleryItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: mapBindings fills slots 0 to 3 (root, thumbnail, left, right) from
     * the views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;
    // listeners
    private final View.OnClickListener rightClickListener;
    /**
     * Each wrapper holds this binding and a fixed source id, which onClick2 uses to tell the views
     * apart: 1 is the thumbnail, 2 the left container and 3 the right container.
     */
    private final View.OnClickListener thumbnailClickListener;
    private final View.OnClickListener leftClickListener;

    public NewsImageGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsImageGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which setViewModel uses for the model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1], (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.thumbnailImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        setRootTag(root);
        // listeners
        rightClickListener = new OnClickListener(this, 3);
        thumbnailClickListener = new OnClickListener(this, 1);
        leftClickListener = new OnClickListener(this, 2);
        // Must run after the three listeners exist, because the rebind it schedules is the pass
        // that attaches them.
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
            // 0x2 is the only bit executeBindings tests, so listeners are attached only after a
            // full invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((NewsImageGalleryItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NewsImageGalleryItemVM ViewModel) {
        // Registering at index 0 routes the model's change events through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NewsImageGalleryItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NewsImageGalleryItemVM ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed; this sets bit 0x1 and returns true so a rebind
        // is scheduled.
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
            // Copying and clearing under the lock means any change flagged while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x2 and attaches all three listeners; a
        // later setViewModel sets only 0x1, so the listeners already attached stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.thumbnailImage.setOnClickListener(thumbnailClickListener);
            this.leftContainer.setOnClickListener(leftClickListener);
            this.rightContainer.setOnClickListener(rightClickListener);
        }
    }
    // Listeners
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the OnClickListener constructor; an id outside 1 to 3
        // matches no case and nothing happens.
        switch(sourceId) {
            case 1: {
                // UI event.
                NewsImageGalleryItemVM viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Taps that arrive before a model is set, or after it is set to null, are dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onImageClick();
                }
                break;
            }
            case 2: {
                // UI event.
                NewsImageGalleryItemVM viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as case 1; a missing model makes the left tap do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPreviousClick();
                }
                break;
            }
            case 3: {
                // UI event.
                NewsImageGalleryItemVM viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard; a missing model makes the right tap do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
}
