/*
 * Binds a FullStoryViewModel to a view tree built from one or more root views, plus an included
 * shimmer layout held as a contained binding. setViewModel stores the model and marks it dirty.
 * Changes to the model or to its fullStoryEnabled field arrive through onFieldChange as dirty
 * bits, and executeBindings consumes those bits in one pass. That pass picks one of two colour
 * resources from the fullStoryEnabled value and paints the header and shimmer backgrounds with it.
 * It then hands the model to the included binding and runs that binding's own pending work, with
 * the dirty bits guarded by synchronizing on this binding.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;

public class ViewFullStoryBindingImpl extends ViewFullStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the mapped views is the parent of the included shimmer layout, and its binding
        // goes into slot 4; the two other arrays give that include's tag name and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"full_story_load_shimmer"},
            new int[] {4},
            new int[] {R.layout.L2});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is mapped into slot 5, which the constructor passes to the base
        // class as a RelativeLayout.
        sViewsWithIds.put(R.id.Uj, 5);
    }
    /**
     * Binding of the included shimmer layout; it is registered as contained, so invalidation and
     * pending checks on this binding also cover it.
     */
    @NonNull
    private final FullStoryLoadShimmerBinding mboundView4;

    public ViewFullStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and fills an 8-slot array using the include and id tables
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewFullStoryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 2
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags on the bound views drops the markers that were used only while mapping
        // them.
        this.frameLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView4 = (FullStoryLoadShimmerBinding) bindings[4];
        // Registering the included binding links it to this one, so it is re-bound together with
        // this binding.
        setContainedBinding(this.mboundView4);
        this.linearLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind, replacing the all-ones initial dirty value with the
        // invalidateAll bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the invalidateAll bit 0x4 alone is enough:
                // every test in executeBindings masks with 0x7 or 0x6, and both include it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty bits here or pending work in the included binding each count as pending; with
            // no bits set in either, the result is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id stores nothing and returns false,
        // so the caller can tell it was not handled.
        if (4 == variableId) {
            setViewModel((FullStoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FullStoryViewModel ViewModel) {
        // Local field 1 now observes this model, replacing any earlier registration, so its change
        // notices reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 4 changed, then schedules a rebind to
        // apply bit 0x2.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the fullStoryEnabled field registered in executeBindings, and local
        // field 1 is the view model registered in setViewModel; other ids are not observed and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFullStoryEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((FullStoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FullStoryViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; any other property id
        // returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelFullStoryEnabled(ObservableField<Boolean> ViewModelFullStoryEnabled, int fieldId) {
        // The same rule applies here: only field id 0 sets bit 0x1, and that bit reruns only the
        // colour step.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullStoryViewModel viewModel = this.mModel;
        int viewModelFullStoryEnabledHeaderColor = 0;
        int viewModelFullStoryEnabledShimmerColor = 0;

        // Bits 0x1, 0x2 and 0x4 each mean the enabled value may differ, so any one of them reruns
        // the colour step.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> viewModelFullStoryEnabled = null;

            if (viewModel != null) {
                // read viewModel.fullStoryEnabled
                viewModelFullStoryEnabled = viewModel.fullStoryEnabled;
            }
            // Re-registering on each pass moves observation to the current model's field; when the
            // model or the field is null, slot 0 observes nothing.
            updateRegistration(0, viewModelFullStoryEnabled);

            // read safeUnbox(viewModel.fullStoryEnabled.get())
            boolean viewModelFullStoryEnabledGet = ViewDataBinding.safeUnbox(viewModelFullStoryEnabled != null ? viewModelFullStoryEnabled.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFullStoryEnabledGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // For example, a null model or a field holding null unboxes to false, so both views
            // get colour x8, while a true value gives D4; both views always get the same colour.
            viewModelFullStoryEnabledShimmerColor = ViewDataBinding.getColorFromResource(this.shimmerLayout, viewModelFullStoryEnabledGet ? R.color.D4 : R.color.x8);
            viewModelFullStoryEnabledHeaderColor = ViewDataBinding.getColorFromResource(this.headerLayout, viewModelFullStoryEnabledGet ? R.color.D4 : R.color.x8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The colour ints are wrapped as ColorDrawables for the backgrounds. This block uses
            // the same 0x7 mask as the one above, so it only applies values that were just
            // computed.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(viewModelFullStoryEnabledHeaderColor));
            ViewBindingAdapter.setBackground(this.shimmerLayout, Converters.convertColorToDrawable(viewModelFullStoryEnabledShimmerColor));
        }
        // Mask 0x6 leaves out bit 0x1, so when only fullStoryEnabled changes, the included binding
        // keeps its current model and only the colours are redone.
        if ((dirtyFlags & 0x6L) != 0) {

                mboundView4.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, after it may have received a new
        // model.
        executeBindingsOn(mboundView4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.fullStoryEnabled
        0x2L: viewModel
        0x4L: invalidateAll
        0x10L | 0x40L: viewModel.fullStoryEnabled.get() is true
        0x8L | 0x20L: viewModel.fullStoryEnabled.get() is false
    flag mapping end*/
}
