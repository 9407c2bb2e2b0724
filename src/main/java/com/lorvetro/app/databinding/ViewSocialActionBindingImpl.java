/*
 * Binds a social actions layout, a LinearLayout holding two ImageViews, to a SocialActionViewModel
 * and routes clicks on the two images to it. The constructor builds two OnClickListener callbacks
 * tagged 1 and 2, and the first executeBindings pass, driven by the 0x2 bit from invalidateAll,
 * attaches them. A click calls onClick2 with that tag, which forwards to the model held at click
 * time. setViewModel registers the model as observed slot 0 and sets bit 0x1, so later
 * whole-object changes mark the binding dirty.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSocialActionBindingImpl extends ViewSocialActionBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used; the constructor reads the three views from slots 0 to 2.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Each listener carries the id that onClick2 switches on: mCallback8 sends 1 and mCallback9
     * sends 2.
     */
    private final View.OnClickListener mCallback9;

    public ViewSocialActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the LinearLayout at 0 and the two images at 1 and 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewSocialActionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags on all three views before setRootTag tags the roots with this binding.
        this.likeButton.setTag(null);
        this.shareButton.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback8 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, since the pass it schedules attaches
        // them.
        mCallback9 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the click listeners; right
                // after construction the flags are 0x2, so the first pass sets both.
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
        boolean variableSet = true;
        // 4: id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.SocialActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.SocialActionViewModel ViewModel) {
        // Registers the model as observed slot 0 so that onFieldChange hears its changes; passing
        // null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change to property id 4 before scheduling a pass.
        notifyPropertyChanged(4);
        // The pass that follows sees only 0x1, so the listeners are not attached again; they read
        // mViewModel when clicked, so a new model takes effect without reattaching them.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.lorvetro.app.ui.customView.SocialActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(com.lorvetro.app.ui.customView.SocialActionViewModel model, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                    // A whole-object change sets 0x1, which executeBindings reads but does not act
                    // on.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set afterwards survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on passes that carry 0x2; e.g. flags 0x3 give 0x3 & 0x2 = 0x2 and
        // attach them, while flags 0x1 give 0 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.likeButton.setOnClickListener(mCallback8);
            this.shareButton.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the listener on likeButton and calls onBookmarkClick, source 2 is on
        // shareButton and calls onShareClickAction, and any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.SocialActionViewModel viewModel = mViewModel;
                // Reading the field once into a local means a model swapped in by another thread
                // cannot turn null between the check and the call; a click before any model is set
                // does nothing.
                if (viewModel != null) {
                    viewModel.onBookmarkClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.SocialActionViewModel viewModel = mViewModel;
                // Same local copy and null check as in case 1.
                if (viewModel != null) {
                    viewModel.onShareClickAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
