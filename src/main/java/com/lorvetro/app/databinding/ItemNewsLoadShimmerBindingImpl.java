/*
 * Drives the colors of a six-view card from the loadingVisible ObservableBoolean on a
 * NewsLoadCardViewModel. True selects R.color.D4 for the container background and R.color.G7 tints
 * for the image and four text views; false selects x8 and F7. The model is observed at local slot
 * 1 through setViewModel and its loadingVisible field at slot 0 from executeBindings, so a change
 * to either reaches onFieldChange, sets a dirty bit and schedules a rebind. executeBindings
 * snapshots and clears the bits, resolves all six colors, and applies the background always and
 * the tints only on API 21 and above.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public class ItemNewsLoadShimmerBindingImpl extends ItemNewsLoadShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView captionText;

    /**
     * Bit 0x1 marks a loadingVisible change, 0x2 a model change and 0x4 a full invalidate.
     * executeBindings does its work only when one of them (mask 0x7) is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewsLoadShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no id map: the private constructor treats slot 0 as the container, slot 1
        // as the image and slots 2 to 5 as the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsLoadShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching onFieldChange: 0 holds loadingVisible and 1 holds the
        // model.
        super(bindingComponent, root, 2
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.captionText = (TextView) bindings[5];
        this.captionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 4 is the only one accepted; every other id returns false.
        if (4 == variableId) {
            setViewModel((NewsLoadCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsLoadCardViewModel viewModel) {
        // Observing the model at slot 1 means a whole-model notification sets 0x2 through
        // onChangeViewModel, the same bit this setter sets.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because executeBindings only ever registers the model's
                // loadingVisible field at slot 0.
                return onChangeViewModelLoadingVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((NewsLoadCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the base class request a
        // rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NewsLoadCardViewModel ViewModel, int fieldId) {
        // A whole-model change (field id 0) sets 0x2 so every color is recomputed from the model's
        // current loadingVisible.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags under the lock lets a change that lands mid-bind set
            // new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoadingVisible = null;
        boolean viewModelLoadingVisibleGet = false;
        int titleTextTint = 0;
        int footerTextTint = 0;
        int containerBackgroundColor = 0;
        NewsLoadCardViewModel viewModel = mViewModel;
        int subtitleTextTint = 0;
        int imageViewTint = 0;
        int captionTextTint = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel != null ? viewModel.loadingVisible : null;

            // Re-registering slot 0 each pass follows whichever ObservableBoolean the current
            // model holds, so swapping models moves the listener to the new field.
            updateRegistration(0, viewModelLoadingVisible);

            // With a null model or a null field the value stays false, which picks the F7 tints
            // and the x8 background.
            if (viewModelLoadingVisible != null) {
                viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
            }

            // mark which branch of the color expressions was taken
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingVisibleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            titleTextTint = ((viewModelLoadingVisibleGet) ? (getColorFromResource(titleText, R.color.G7)) : (getColorFromResource(titleText, R.color.F7)));
            footerTextTint = ((viewModelLoadingVisibleGet) ? (getColorFromResource(footerText, R.color.G7)) : (getColorFromResource(footerText, R.color.F7)));
            containerBackgroundColor = ((viewModelLoadingVisibleGet) ? (getColorFromResource(containerLayout, R.color.D4)) : (getColorFromResource(containerLayout, R.color.x8)));
            subtitleTextTint = ((viewModelLoadingVisibleGet) ? (getColorFromResource(subtitleText, R.color.G7)) : (getColorFromResource(subtitleText, R.color.F7)));
            imageViewTint = ((viewModelLoadingVisibleGet) ? (getColorFromResource(imageView, R.color.G7)) : (getColorFromResource(imageView, R.color.F7)));
            captionTextTint = ((viewModelLoadingVisibleGet) ? (getColorFromResource(captionText, R.color.G7)) : (getColorFromResource(captionText, R.color.F7)));
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The background is applied on every API level. Below 21 it is the only one of the
                // six views that changes with loadingVisible.
                ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerBackgroundColor));
                // background tints need API 21
                if (getBuildSdkInt() >= 21) {
                    this.imageView.setBackgroundTintList(Converters.convertColorToColorStateList(imageViewTint));
                    this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(titleTextTint));
                    this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(subtitleTextTint));
                    this.footerText.setBackgroundTintList(Converters.convertColorToColorStateList(footerTextTint));
                    this.captionText.setBackgroundTintList(Converters.convertColorToColorStateList(captionTextTint));
                }
        }
    }
}
