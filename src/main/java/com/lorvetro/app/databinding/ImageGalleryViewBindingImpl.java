/*
 * Concrete binding for an image-gallery layout that is bound from an array of root views.
 * mapBindings scans all roots into a ten-slot array, the first root becomes the binding root, and
 * the constructor passes the view pager, indicator container, arrows, touch areas, side areas,
 * page-count text and bottom bar to the base class. The one variable is a gallery view model, set
 * through setVariable or setViewModel, which stores it, sets dirty bit 0x1, notifies observers and
 * schedules a rebind. executeBindings reads nothing from the view model and only clears the flags.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class ImageGalleryViewBindingImpl extends ImageGalleryViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ImageGalleryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots for ten views, all found by binding tag because sViewsWithIds is null; no
        // separate root slot is reserved, so slot 0 is the view pager.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ImageGalleryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed to the base as the binding root, while the full array is registered
        // through setRootTag below.
        super(bindingComponent, roots[0]
            , 0
            , (com.lorvetro.app.ui.customView.ImageGalleryViewPager) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.galleryViewPager.setTag(null);
        this.indicatorContainer.setTag(null);
        this.leftArrow.setTag(null);
        this.leftTouchArea.setTag(null);
        this.leftArea.setTag(null);
        this.rightArea.setTag(null);
        this.pageCountText.setTag(null);
        this.rightArrow.setTag(null);
        this.rightTouchArea.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a new view model; assigning 0x2
                // here also overwrites any earlier 0x1 rather than adding to it.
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
        // Id 4 is the one routed to setViewModel, and the object must then be a NewsImageGalleryVM
        // or null, or the cast throws; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts, so property-change listeners on this
        // binding are told of the new view model.
        notifyPropertyChanged(4);
        // Called after the flag update, so the scheduled pass finds the 0x1 bit pending.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
