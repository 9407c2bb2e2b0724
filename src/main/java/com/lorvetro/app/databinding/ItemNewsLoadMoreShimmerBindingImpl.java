/*
 * Colors a six-view card from a boolean held by a LoadMoreCardViewModel. When the model's flag
 * field is true, the container gets R.color.D4 and the image and four text views get R.color.G7
 * background tints; otherwise they get x8 and F7. setViewModel registers the model at local slot 1
 * and executeBindings registers its flag at slot 0, so a change to either one sets a dirty bit
 * through onFieldChange and schedules a rebind. executeBindings takes and clears the bits under
 * the lock, computes all six colors, then applies them, with tints only on API 21 and above.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public class ItemNewsLoadMoreShimmerBindingImpl extends ItemNewsLoadMoreShimmerBinding  {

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
     * Dirty bits are 0x1 for the flag field, 0x2 for the view model and 0x4 for a full invalidate.
     * executeBindings acts when any of the three is set, which is what the mask 0x7 tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewsLoadMoreShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for six slots with no id map. The private constructor reads slots 0
        // to 5 as the container, the image and the four text views, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsLoadMoreShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model's flag field and 1 for the model itself, matching
        // the two cases in onFieldChange.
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
        // Only variable id 4 is accepted. Any other id returns false so the caller knows the value
        // was not consumed.
        if (4 == variableId) {
            setViewModel((LoadMoreCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoadMoreCardViewModel viewModel) {
        // Registering at slot 1 routes the model's change callbacks into onFieldChange and
        // replaces any earlier registration at that slot. Example: setViewModel(m) sets bit 0x2,
        // so the next executeBindings finds dirtyFlags & 0x7 nonzero and recolors all six views.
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
                // Slot 0 is only ever registered with the result of getFlag(), which is why this
                // cast to ObservableField<Boolean> holds.
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((LoadMoreCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
        // Only field id 0 marks the flag dirty (bit 0x1) and returns true, which makes the base
        // class request a rebind. Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoadMoreCardViewModel ViewModel, int fieldId) {
        // A whole-model change sets 0x2, the same bit setViewModel sets, so both paths lead to an
        // identical rebind.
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
            // The bits are copied and cleared under the lock, so a change arriving while binding
            // runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelFlagGet = null;
        boolean viewModelFlagValue = false;
        int titleTextTint = 0;
        int containerBackgroundColor = 0;
        LoadMoreCardViewModel viewModel = mViewModel;
        int footerTextTint = 0;
        int subtitleTextTint = 0;
        int imageViewTint = 0;
        int captionTextTint = 0;
        ObservableField<Boolean> viewModelFlag = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.flag
            viewModelFlag = viewModel != null ? viewModel.getFlag() : null;

            // Slot 0 is re-registered on every pass, so replacing the model, or the model's flag
            // field, moves the listener to the object now in use.
            updateRegistration(0, viewModelFlag);

            viewModelFlagGet = viewModelFlag != null ? viewModelFlag.get() : null;
            // A null model, a null field or a null value all end as false through safeUnbox, which
            // selects the F7 tints and the x8 background.
            viewModelFlagValue = ViewDataBinding.safeUnbox(viewModelFlagGet);

            // mark which branch of the color expressions was taken
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelFlagValue) {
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
            titleTextTint = ((viewModelFlagValue) ? (getColorFromResource(titleText, R.color.G7)) : (getColorFromResource(titleText, R.color.F7)));
            footerTextTint = ((viewModelFlagValue) ? (getColorFromResource(footerText, R.color.G7)) : (getColorFromResource(footerText, R.color.F7)));
            subtitleTextTint = ((viewModelFlagValue) ? (getColorFromResource(subtitleText, R.color.G7)) : (getColorFromResource(subtitleText, R.color.F7)));
            containerBackgroundColor = ((viewModelFlagValue) ? (getColorFromResource(containerLayout, R.color.D4)) : (getColorFromResource(containerLayout, R.color.x8)));
            imageViewTint = ((viewModelFlagValue) ? (getColorFromResource(imageView, R.color.G7)) : (getColorFromResource(imageView, R.color.F7)));
            captionTextTint = ((viewModelFlagValue) ? (getColorFromResource(captionText, R.color.G7)) : (getColorFromResource(captionText, R.color.F7)));
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The container background is set on every API level. Below 21 the other five
                // views are left untouched, so only the container reflects the flag there.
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
