/*
 * Drives an error panel from a CustomErrorViewModel. Five ObservableBoolean fields of the model
 * control the visibility of both texts and the button, a swap between image and progress bar while
 * loading, and a dark or light colour set. Each observable and the model itself own one dirty bit,
 * which the matching onChange method sets and executeBindings clears all at once. executeBindings
 * recomputes only the groups whose own bit, the model bit 0x20 or the full-rebind bit 0x40 is set.
 * It re-registers listeners on the current observables and then writes the results to the views.
 * Button clicks reach the model's retry handler through onClick2.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomErrorViewModel;

public class ViewCustomErrorBindingImpl extends ViewCustomErrorBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;

    public ViewCustomErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout. Slots 1 to 5 are, in index order, the progress bar,
     * image, secondary text, primary text and button.
     */
    private ViewCustomErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets each view's tag after mapping, so the tags used to locate views are not left on
        // them.
        button.setTag(null);
        imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        progressBar.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        // Created once here, so the button listener only needs attaching on a full rebind. It
        // wraps this binding as the listener, with source id 1.
        mCallback2 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, replacing the all-ones starting value, so the first pass
        // computes every group.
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each index matches the updateRegistration slot used in executeBindings and setModel.
        // Slots 0 to 4 are the model's observables and slot 5 is the model.
        switch (localFieldId) {
        case 0 :
            return onChangeShowSecondaryText((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeDarkMode((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeShowButton((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeShowPrimaryText((androidx.databinding.ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeModel((com.lorvetro.app.ui.customView.CustomErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowSecondaryText(ObservableBoolean observable, int fieldId) {
        // Only field id 0 sets the bit. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDarkMode(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowButton(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPrimaryText(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.lorvetro.app.ui.customView.CustomErrorViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            mDirtyFlags = 0;
        }
        CustomErrorViewModel model = mModel;
        ObservableBoolean modelShowSecondaryText = null;
        boolean showSecondaryText = false;
        int secondaryTextVisibility = 0;
        ObservableBoolean modelLoading = null;
        boolean loading = false;
        int imageVisibility = 0;
        int progressVisibility = 0;
        ObservableBoolean modelDarkMode = null;
        boolean darkMode = false;
        int backgroundColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        ObservableBoolean modelShowButton = null;
        boolean showButton = false;
        int buttonVisibility = 0;
        ObservableBoolean modelShowPrimaryText = null;
        boolean showPrimaryText = false;
        int primaryTextVisibility = 0;

        // 0x7f covers the seven low bits. If none is set, nothing is recomputed, and each apply
        // step below uses its own narrower mask, so no view is written either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the secondary-text bit 0x1, the model bit 0x20 and the full bit 0x40.
            // A new model or a full rebind therefore also recomputes this group.
            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the observable stays null and its boolean stays false, so
                    // the secondary text becomes GONE.
                    if (model != null) {
                        modelShowSecondaryText = model.subtitleVisible;
                    }
                    // Registers the current observable at slot 0, so a later change on it sets
                    // 0x1. Passing null here drops the earlier registration.
                    updateRegistration(0, modelShowSecondaryText);


                    if (modelShowSecondaryText != null) {
                        showSecondaryText = modelShowSecondaryText.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(showSecondaryText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // GONE rather than INVISIBLE, so the hidden text takes no layout space.
                    secondaryTextVisibility = ((showSecondaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 adds the loading bit 0x2 to the model and full bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        modelLoading = model.loading;
                    }
                    updateRegistration(1, modelLoading);


                    if (modelLoading != null) {
                        loading = modelLoading.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // Example: loading true makes the image INVISIBLE and the progress bar
                    // VISIBLE, and false swaps them. INVISIBLE keeps the hidden view's space, so
                    // the panel does not resize between states.
                    imageVisibility = ((loading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    progressVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x64 is the dark-mode bit 0x4 plus the model and full bits. A null model or a false
            // value picks the second colour of each pair.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        modelDarkMode = model.darkMode;
                    }
                    updateRegistration(2, modelDarkMode);


                    if (modelDarkMode != null) {
                        darkMode = modelDarkMode.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // Each colour is read through the view it will colour, so it resolves against
                    // that view's context.
                    backgroundColor = ((darkMode) ? (ViewDataBinding.getColorFromResource(mboundView0, R.color.D4)) : (ViewDataBinding.getColorFromResource(mboundView0, R.color.x8)));
                    primaryTextColor = ((darkMode) ? (ViewDataBinding.getColorFromResource(primaryText, R.color.p2)) : (ViewDataBinding.getColorFromResource(primaryText, R.color.g7)));
                    secondaryTextColor = ((darkMode) ? (ViewDataBinding.getColorFromResource(secondaryText, R.color.r4)) : (ViewDataBinding.getColorFromResource(secondaryText, R.color.q4)));
            }
            // 0x68 is the button bit 0x8 plus the model and full bits. A hidden button is GONE and
            // takes no space.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        modelShowButton = model.buttonVisible;
                    }
                    updateRegistration(3, modelShowButton);


                    if (modelShowButton != null) {
                        showButton = modelShowButton.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(showButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    buttonVisibility = ((showButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is the primary-text bit 0x10 plus the model and full bits. A null model leaves
            // the primary text GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        modelShowPrimaryText = model.titleVisible;
                    }
                    updateRegistration(4, modelShowPrimaryText);


                    if (modelShowPrimaryText != null) {
                        showPrimaryText = modelShowPrimaryText.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(showPrimaryText) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    primaryTextVisibility = ((showPrimaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only the full-rebind bit reattaches the listener, since mCallback2 is fixed at
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback2);
        }
        // Each apply step reuses the mask of the group that computed its value. A view is written
        // only when its value was just recomputed, so the default locals never overwrite it.
        if ((dirtyFlags & 0x68L) != 0) {

            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.imageView.setVisibility(imageVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The background colour is wrapped as a drawable before it is set on the root.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.primaryText.setTextColor(primaryTextColor);
            this.secondaryText.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.primaryText.setVisibility(primaryTextVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondaryText.setVisibility(secondaryTextVisibility);
        }
    }
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        com.lorvetro.app.ui.customView.CustomErrorViewModel model = mModel;
        boolean hasModel = (model) != (null);
        if (hasModel) {



            model.onRetryClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 4. Other ids return false and change nothing.
        if (4 == variableId) {
            setModel((CustomErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CustomErrorViewModel model) {
        // Moves the listener to the new model at slot 5 before storing it. Bit 0x20 then makes all
        // five groups recompute, which re-registers slots 0 to 4 on the new model's observables.
        updateRegistration(5, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property id 4 on this binding, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // dirty bits: 0x1 secondary text shown, 0x2 loading, 0x4 dark mode, 0x8 button shown,
    // 0x10 primary text shown, 0x20 model, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
