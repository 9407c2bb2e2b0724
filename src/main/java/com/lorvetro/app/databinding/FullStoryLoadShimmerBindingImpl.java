/*
 * Recolours a six-view placeholder layout from one boolean on the view model. Setting the model
 * registers it in observer slot 1, and each binding pass registers its fullStoryEnabled field in
 * slot 0. A change to either sets a dirty bit through onFieldChange, and requestRebind later runs
 * executeBindings. That pass reads the boolean and picks one colour pair: the background colour
 * for the root, and a tint for the icon and four text views. Dirty bits 1, 2 and 4 mean field
 * changed, model changed and full rebind, and any of them triggers the recolour.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.FullStoryViewModel;

public class FullStoryLoadShimmerBindingImpl extends FullStoryLoadShimmerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ids to map; all six views are found through their binding tags.
        sViewsWithIds = null;
    }
    /**
     * These views are private because they are only written by executeBindings, not exposed on the
     * base class.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView sourceText;

    public FullStoryLoadShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 6 is the root plus the five tagged children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FullStoryLoadShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the observer slots used: 0 for fullStoryEnabled and 1
        // for the view model.
        super(bindingComponent, root, 2
            );
        // Each view is taken from its slot and has its tag cleared, so setRootTag leaves only the
        // root holding this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.sourceText = (android.widget.TextView) bindings[5];
        this.sourceText.setTag(null);
        // The following invalidateAll sets bit 4, so the first pass recolours every view even
        // before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullStoryViewModel viewModel = this.viewModel;
        // Bits 1, 2 and 4 are field, model and full rebind; any of them means the colours must be
        // recomputed.
        long changedFlags = dirtyFlags & 0x7L;
        int rootLayoutColor = 0;
        int timeTextTint;
        int subtitleTextTint;
        int iconImageTint;
        int sourceTextTint;
        int titleTextTint;
        if (changedFlags != 0) {
            ObservableField viewModelIsEnable;
            // A null model gives a null field, so the lookup below falls through to the disabled
            // colours.
            if (viewModel != null) {
                viewModelIsEnable = viewModel.fullStoryEnabled;
            } else {
                viewModelIsEnable = null;
            }
            // Registers the current field in slot 0 so its changes reach
            // onChangeViewModelIsEnable; passing null drops any earlier registration.
            updateRegistration(0, viewModelIsEnable);
            // safeUnbox turns a null field or null value into false. For example, with no model
            // set, every view gets the F7 or x8 colour.
            boolean isEnable = ViewDataBinding.safeUnbox(viewModelIsEnable != null ? (Boolean) viewModelIsEnable.get() : null);
            if (changedFlags != 0) {
                dirtyFlags |= isEnable ? 21840L : 10920L;
            }
            // Every text view and the icon share one tint pair, G7 when enabled and F7 when not,
            // resolved against each view's own context.
            titleTextTint = ViewDataBinding.getColorFromResource(titleText, isEnable ? R.color.G7 : R.color.F7);
            timeTextTint = ViewDataBinding.getColorFromResource(timeText, isEnable ? R.color.G7 : R.color.F7);
            subtitleTextTint = ViewDataBinding.getColorFromResource(subtitleText, isEnable ? R.color.G7 : R.color.F7);
            // Only the root background uses a different pair: D4 when enabled and x8 when not.
            rootLayoutColor = ViewDataBinding.getColorFromResource(this.rootLayout, isEnable ? R.color.D4 : R.color.x8);
            iconImageTint = ViewDataBinding.getColorFromResource(iconImage, isEnable ? R.color.G7 : R.color.F7);
            sourceTextTint = ViewDataBinding.getColorFromResource(this.sourceText, isEnable ? R.color.G7 : R.color.F7);
        } else {
            // When no bit is set the tints stay zero, but the block below is skipped in that case,
            // so zero is never applied.
            titleTextTint = 0;
            timeTextTint = 0;
            subtitleTextTint = 0;
            sourceTextTint = 0;
            iconImageTint = 0;
        }
        // This is the same mask as the test above, so colours are written only when they were just
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            // setBackgroundTintList exists only from API 21, so older devices get the root
            // background but no tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setBackgroundTintList(Converters.convertColorToColorStateList(iconImageTint));
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(titleTextTint));
                this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(subtitleTextTint));
                this.timeText.setBackgroundTintList(Converters.convertColorToColorStateList(timeTextTint));
                this.sourceText.setBackgroundTintList(Converters.convertColorToColorStateList(sourceTextTint));
            }
        }
    }
    // dirty flag: 0x1 isEnable field, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit, which the mask in executeBindings includes.
            mDirtyFlags = 4;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots given to updateRegistration: 0 for the boolean field
        // and 1 for the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.FullStoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsEnable, int fieldId) {
        // Only a whole-object change (BR._all) sets a dirty bit; other field ids return false and
        // trigger no rebind.
        if (fieldId == com.lorvetro.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.FullStoryViewModel ModelObject, int fieldId) {
        if (fieldId == com.lorvetro.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Variable id 4 is the only one this layout declares; any other id returns false so
            // the caller knows it was not applied.
            if (4 == variableId) {
                setViewModel((com.lorvetro.app.ui.customView.FullStoryViewModel) variable);
            }
            else {
                return false;
            }
            return true;
        }

    @Override
    public void setViewModel(FullStoryViewModel viewModel) {
        // Registers the new model in slot 1 and unregisters any earlier one, so onChangeViewModel
        // follows this model only.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is included in the 0x7 mask, so the next pass recolours from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 4 changed, then schedules the pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
