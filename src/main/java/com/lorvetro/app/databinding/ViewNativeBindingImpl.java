/*
 * Binds a CustomNativeViewModel to a native content layout. The model's errorFlag controls the
 * error view, its loadingFlag controls the scroll view, and a tap on the action image asks the
 * model to handle a back press. setViewModel and the four onChange handlers set dirty bits under
 * the binding's lock. executeBindings copies and clears those bits, re-registers the two flags as
 * observed local fields and recomputes only the visibilities whose bits are set, then runs the
 * included backdrop binding. The click callback is created once in the constructor and attached on
 * the invalidateAll pass.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.CustomNativeViewModel;

public class ViewNativeBindingImpl extends ViewNativeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 4, the middle layout, is the parent of the included image_backdrop layout, whose
        // binding goes into slot 5.
        sIncludes.setIncludes(4, 
            new String[] {"image_backdrop"},
            new int[] {5},
            new int[] {R.layout.N2});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 10, which the constructor casts as the top layout, image view,
        // title text, caption text and subtitle text.
        sViewsWithIds.put(R.id.rc, 6);
        sViewsWithIds.put(R.id.fa, 7);
        sViewsWithIds.put(R.id.ga, 8);
        sViewsWithIds.put(R.id.Gc, 9);
        sViewsWithIds.put(R.id.Fc, 10);
    }
    @Nullable
    private final View.OnClickListener mCallback9;

    public ViewNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eighteen slots: the root bottom layout at 0, tagged views at 1 to 4, the include
        // and id-mapped views at 5 to 10, and slots 11 to 17 for the seven extra fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3, which onFieldChange handles.
        super(bindingComponent, root, 4
            , (ImageBackdropBinding) bindings[5]
            , (CustomErrorView) bindings[2]
            , (CustomImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (com.lorvetro.app.ui.customView.CustomImageView) bindings[15]
            , (com.lorvetro.app.ui.customView.CustomErrorView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Contained, so invalidateAll and hasPendingBindings on this binding also cover the
        // backdrop binding.
        setContainedBinding(this.imageBackdrop);
        this.errorView.setTag(null);
        this.middleLayout.setTag(null);
        this.scrollView.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // Callback id 1 routes action-image taps into onClick2.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside all three masks that executeBindings tests (0x13, 0x1a and
                // 0x10), so a full refresh redoes both visibilities and re-attaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        imageBackdrop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((CustomNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomNativeViewModel ViewModel) {
        // The model is observed as local field 1. Its change notices set bit 0x2, which is in both
        // visibility masks, so both flag fields are looked up again on the model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the errorFlag and local field 3 the loadingFlag registered in
        // executeBindings; 1 is the view model and 2 the backdrop binding.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((CustomNativeViewModel) object, fieldId);
            case 2 :
                return onChangeImageBackdrop((ImageBackdropBinding) object, fieldId);
            case 3 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1 for errorFlag, and other ids return false.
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
    private boolean onChangeViewModel(CustomNativeViewModel ViewModel, int fieldId) {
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
    private boolean onChangeImageBackdrop(ImageBackdropBinding ImageBackdrop, int fieldId) {
        // Bit 0x4 lies outside every mask in executeBindings, so a pass caused by it alone only
        // runs the backdrop binding at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        // Sets bit 0x8 for loadingFlag; only field id 0 counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Copying and clearing under the lock keeps changes made during this pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomNativeViewModel viewModel = this.viewModel;
        int viewModelErrorFlagVisibility = 0;
        int viewModelLoadingFlagVisibility = 0;

        // 0x1b is the union of the error mask 0x13 and the loading mask 0x1a, so this block is
        // skipped when neither visibility can have changed, for example when only bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Worked case: if only errorFlag changed, the bits are 0x1. Since 0x1 & 0x13 is
                // nonzero, this block runs; since 0x1 & 0x1a is zero, the loading block is skipped
                // and the scroll view is left alone.
                if ((dirtyFlags & 0x13L) != 0) {
                    ObservableBoolean viewModelErrorFlag = null;
                        if (viewModel != null) {
                            // read viewModel.errorFlag
                            viewModelErrorFlag = viewModel.errorFlag;
                        }
                    // Re-registers slot 0 on the current model's errorFlag, so a new model's flag
                    // is observed from now on; a null model leaves slot 0 observing nothing.
                    updateRegistration(0, viewModelErrorFlag);

                    boolean viewModelErrorFlagGet = false;
                        if (viewModelErrorFlag != null) {
                            // read viewModel.errorFlag.get()
                            viewModelErrorFlagGet = viewModelErrorFlag.get();
                        }
                    if ((dirtyFlags & 0x13L) != 0) {
                        dirtyFlags |= viewModelErrorFlagGet ? 0x40L : 0x20L;
                    }
                    // A missing model or flag counts as false, which hides the error view with
                    // GONE.
                    viewModelErrorFlagVisibility = viewModelErrorFlagGet ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableBoolean viewModelLoadingFlag = null;
                        if (viewModel != null) {
                            // read viewModel.loadingFlag
                            viewModelLoadingFlag = viewModel.loadingFlag;
                        }
                    // Slot 3 tracks the current model's loadingFlag in the same way.
                    updateRegistration(3, viewModelLoadingFlag);

                    boolean viewModelLoadingFlagGet = false;
                        if (viewModelLoadingFlag != null) {
                            // read viewModel.loadingFlag.get()
                            viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                        }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= viewModelLoadingFlagGet ? 0x100L : 0x80L;
                    }
                    // This is inverted from the error case: while loading is true the scroll view
                    // is GONE, and with no model or no flag it is VISIBLE.
                    viewModelLoadingFlagVisibility = viewModelLoadingFlagGet ? View.GONE : View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Runs under the same mask that computed the value, so the initial 0 is applied
                // only if the computed visibility is VISIBLE.
                this.errorView.setVisibility(viewModelErrorFlagVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.scrollView.setVisibility(viewModelLoadingFlagVisibility);
        }
        // The listener is attached only on the invalidateAll pass; onClick2 reads the model at tap
        // time, so a model change needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionImage.setOnClickListener(mCallback9);
        }
        // Runs on every pass, including passes where no bit here changed a view.
        executeBindingsOn(imageBackdrop);
    }
    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        CustomNativeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Taps made while no model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dispatchBackPress();
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x10 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.errorFlag
        0x2L: viewModel
        0x4L: imageBackdrop
        0x8L: viewModel.loadingFlag
        0x10L: invalidateAll
        0x20L / 0x40L: viewModel.errorFlag.get() false / true
        0x80L / 0x100L: viewModel.loadingFlag.get() false / true
    flag mapping end*/
}
