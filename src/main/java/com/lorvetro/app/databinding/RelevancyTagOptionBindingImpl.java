/*
 * Keeps a three-option relevancy picker (green, yellow and red containers, each with an icon and a
 * marker view) and a text label in step with a RelevancyTagOptionVM. setViewModel stores the model
 * and raises a dirty bit. executeBindings then subscribes to the model's description, selectedType
 * and isDisabled observables, so later changes arrive through onFieldChange as further bits in
 * mDirtyFlags. Each pass takes and clears those bits under the lock, recomputes only the outputs
 * they touch and writes those to the views. A tap on a container reaches onClick2 with that
 * container's callback id, and onClick2 asks the model to select the matching type.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;

public class RelevancyTagOptionBindingImpl extends RelevancyTagOptionBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 17 of the array that mapBindings fills; slots 0 to 10 come from
     * the layout's binding tags, so the array is sized 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fg, 11);
        sViewsWithIds.put(R.id.x7, 12);
        sViewsWithIds.put(R.id.Hd, 13);
        sViewsWithIds.put(R.id.Lr, 14);
        sViewsWithIds.put(R.id.Qd, 15);
        sViewsWithIds.put(R.id.Uf, 16);
        sViewsWithIds.put(R.id.Md, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three callbacks share this binding as listener and differ only in the id they pass to
     * onClick2: mCallback2 carries 1 (green), mCallback3 carries 2 (yellow) and mCallback4 carries
     * 3 (red), so field numbers and ids do not match.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RelevancyTagOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 18-entry array; the private constructor casts
        // each entry into a superclass view field, so slot positions and cast types must stay
        // aligned with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RelevancyTagOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can register: 0 description, 1
        // selectedType, 2 isDisabled and 3 the model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.greenContainer.setTag(null);
        this.greenIcon.setTag(null);
        this.greenView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redContainer.setTag(null);
        this.redIcon.setTag(null);
        this.redView.setTag(null);
        this.yellowContainer.setTag(null);
        this.yellowIcon.setTag(null);
        this.yellowView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        mCallback3 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lorvetro.app.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets the 0x10 bit that makes the first executeBindings pass attach
        // the click listeners and compute every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 is a full refresh and appears in every mask tested in executeBindings (0x19,
        // 0x1a, 0x1c and 0x10), so overwriting any pending bits loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value of mDirtyFlags, means a rebind is
        // still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 returns false, so the caller knows the value was not taken here.
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((RelevancyTagOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RelevancyTagOptionVM ViewModel) {
        // Registering under slot 3 routes the model's own change notifications to
        // onChangeViewModel and replaces whatever slot 3 held before, including with null.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three value masks, so a new model, or null, refreshes the
            // label text, type markers and label background on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that property 4 changed, then schedules a rebind instead
        // of running one immediately.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the handlers turn slot 0 into bit
        // 0x1, 1 into 0x2, 2 into 0x4 and 3 into 0x8. True requests a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelType((androidx.databinding.ObservableField<com.lorvetro.app.models.RelevancyTypes>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.lorvetro.app.ui.fragments.RelevancyTagOptionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Only fieldId 0, the id used when a whole observable reports a change, counts; any other
        // id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<com.lorvetro.app.models.RelevancyTypes> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RelevancyTagOptionVM ViewModel, int fieldId) {
        // For the model itself, only a change reported with fieldId 0 triggers a refresh;
        // notifications for a specific property id are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that lands while the views are being
        // written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every result starts in the empty case: with a null model the label text and background
        // stay null and every type test is false, so each marker view ends INVISIBLE and each icon
        // GONE.
        java.lang.String viewModelLabelGet = null;
        com.lorvetro.app.models.RelevancyTypes viewModelTypeGet = null;
        boolean viewModelSelectedGet = false;
        int viewModelTypeYellowViewiewVisible = 0;
        int viewModelTypeRedViewiewVisible = 0;
        int viewModelTypeGreenViewiewVisible = 0;
        com.lorvetro.app.ui.fragments.RelevancyTagOptionVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        int viewModelTypeYellowViewiewIconVisible = 0;
        int viewModelTypeRedViewiewIconVisible = 0;
        androidx.databinding.ObservableField<com.lorvetro.app.models.RelevancyTypes> viewModelType = null;
        int viewModelTypeGreenViewiewIconVisible = 0;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelTypeRed = false;
        boolean viewModelTypeGreen = false;
        boolean viewModelTypeYellow = false;
        android.graphics.drawable.Drawable viewModelSelectedLabelBackground = null;

        // 0x1f is the union of all five bits; nothing is computed when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers a description change (0x1), a new model (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.label
                        viewModelLabel = viewModel.description;
                    }
                    // Registering on every pass keeps slot 0 subscribed to the current model's
                    // description, or empties it when the model is null.
                    updateRegistration(0, viewModelLabel);

                    if (viewModelLabel != null) {
                        // read ViewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            // 0x1a covers a selectedType change (0x2), a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.type
                        viewModelType = viewModel.selectedType;
                    }
                    updateRegistration(1, viewModelType);

                    if (viewModelType != null) {
                        // read ViewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }

                    // read ViewModel.type == YELLOW
                    viewModelTypeYellow = (viewModelTypeGet) == (com.lorvetro.app.models.RelevancyTypes.YELLOW);
                    // read ViewModel.type == RED
                    viewModelTypeRed = (viewModelTypeGet) == (com.lorvetro.app.models.RelevancyTypes.RED);
                    // read ViewModel.type == GREEN
                    viewModelTypeGreen = (viewModelTypeGet) == (com.lorvetro.app.models.RelevancyTypes.GREEN);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTypeYellow) {
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTypeRed) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTypeGreen) {
                            dirtyFlags |= 0x41000L;
                    }
                    else {
                            dirtyFlags |= 0x20800L;
                    }
                }

                    // Marker views become INVISIBLE and keep their layout space, while icons
                    // become GONE and take none. For example, if selectedType holds YELLOW,
                    // yellowView and yellowIcon are VISIBLE, redView and greenView are INVISIBLE,
                    // and redIcon and greenIcon are GONE.
                    viewModelTypeYellowViewiewVisible = ((viewModelTypeYellow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    viewModelTypeYellowViewiewIconVisible = ((viewModelTypeYellow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelTypeRedViewiewIconVisible = ((viewModelTypeRed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelTypeRedViewiewVisible = ((viewModelTypeRed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    viewModelTypeGreenViewiewVisible = ((viewModelTypeGreen) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    viewModelTypeGreenViewiewIconVisible = ((viewModelTypeGreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c covers an isDisabled change (0x4), a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isDisabled
                        viewModelSelected = viewModel.isDisabled;
                    }
                    updateRegistration(2, viewModelSelected);

                    if (viewModelSelected != null) {
                        // read ViewModel.isDisabled.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // the label only gets a background while the picked option is disabled (its message shows)
                    if (viewModelSelectedGet) {
                        // Loaded through the label's own context with AppCompatResources; when
                        // isDisabled is false or missing, the background stays null.
                        viewModelSelectedLabelBackground = AppCompatResources.getDrawable(this.label.getContext(), R.drawable.R3);
                    }
            }
        }
        // Listeners are attached only on a full refresh: the callbacks are fixed for the binding's
        // life and read mViewModel when tapped, so a model change needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.greenContainer.setOnClickListener(mCallback2);
            this.redContainer.setOnClickListener(mCallback4);
            this.yellowContainer.setOnClickListener(mCallback3);
        }
        // Each group of view writes uses the same mask as the computation that fed it, so groups
        // that were not touched keep their last values.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.greenIcon.setVisibility(viewModelTypeGreenViewiewIconVisible);
            this.greenView.setVisibility(viewModelTypeGreenViewiewVisible);
            this.redIcon.setVisibility(viewModelTypeRedViewiewIconVisible);
            this.redView.setVisibility(viewModelTypeRedViewiewVisible);
            this.yellowIcon.setVisibility(viewModelTypeYellowViewiewIconVisible);
            this.yellowView.setVisibility(viewModelTypeYellowViewiewVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passing null clears a background set on an earlier pass.
            ViewBindingAdapter.setBackground(this.label, viewModelSelectedLabelBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelLabelGet);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id fixed in each callback: 1 green, 2 yellow, 3 red. The model is read
        // at tap time, so with no model set the tap does nothing, and any other id does nothing
        // either.
        switch(sourceId) {
            case 2: {
                com.lorvetro.app.ui.fragments.RelevancyTagOptionVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectIfTagLoaded(com.lorvetro.app.models.RelevancyTypes.YELLOW);
                }
                break;
            }
            case 3: {
                com.lorvetro.app.ui.fragments.RelevancyTagOptionVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectIfTagLoaded(com.lorvetro.app.models.RelevancyTypes.RED);
                }
                break;
            }
            case 1: {
                com.lorvetro.app.ui.fragments.RelevancyTagOptionVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectIfTagLoaded(com.lorvetro.app.models.RelevancyTypes.GREEN);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
