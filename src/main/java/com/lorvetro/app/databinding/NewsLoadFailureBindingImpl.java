/*
 * Colours a news load failure card from the view model's loadingVisible flag and sends retry taps
 * to the model. setViewModel registers the model as observed field 1. executeBindings reads
 * loadingVisible and registers it as observed field 0, so its toggles set bit 0x1. It then picks
 * background, icon, title and message resources by whether the flag is true. The retry listener is
 * attached only when bit 0x4 is set, which invalidateAll does. onClick2 reads the current model at
 * tap time and calls its retry handler when a model is present.
 */
package com.lorvetro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public class NewsLoadFailureBindingImpl extends NewsLoadFailureBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table: all seven slots come from views the layout marks for binding, with 0 the
        // root, 1 the icon, 2 the title text, 3 the retry text, 4 the button, 5 the subtitle and 6
        // the title.
        sViewsWithIds = null;
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    /**
     * Carries source id 1; onClick2 needs no switch because this is the only listener.
     */
    private final View.OnClickListener retryClickListener;

    public NewsLoadFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsLoadFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the loadingVisible ObservableBoolean and 1 is the view
        // model.
        super(bindingComponent, root, 2
            , (Button) bindings[4], (TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.retryErrorButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.retryErrorText.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new OnClickListener(this, 1);
        // Runs last so that retryClickListener already exists when the first pass attaches it.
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
            // Bit layout: 0x1 means the flag changed, 0x2 means the model changed, and 0x4 means a
            // full rebind that also attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((NewsLoadCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewsLoadCardViewModel ViewModel) {
        // Index 1 pairs with case 1 in onFieldChange, which maps changes back to
        // onChangeViewModel.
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
        // The case numbers match the indexes passed to updateRegistration: 0 in executeBindings
        // and 1 in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((NewsLoadCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Fires when the observed ObservableBoolean changes; bit 0x1 makes the next pass reread it and
     * recolour.
     */
    private boolean onChangeLoadingState(ObservableBoolean LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NewsLoadCardViewModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        NewsLoadCardViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoadingState = null;
        boolean viewModelLoadingStateGet = false;
        int viewModelLoadingStateBackgroundColor = 0;
        Drawable viewModelLoadingStateIconDrawable = null;
        int viewModelLoadingStateTitleColor = 0;
        int viewModelLoadingStateDescriptionColor = 0;

        // 0x7 combines all three bits, so a change to the flag, a new model or a full rebind each
        // recompute every colour and the icon.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingVisible;
                }
                // Re-registering on every pass makes index 0 follow the flag of whichever model is
                // current, so a newly set model's flag reaches onChangeLoadingState.
                updateRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // Without a model or a flag the value stays false, and the false-branch
                    // resources are chosen.
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingStateGet) {
                            // Records, in the local copy only, which branch of the conditionals
                            // below is taken: 0x550 for true and 0x2a8 for false. Neither value
                            // overlaps the low three bits tested later.
                            dirtyFlags |= 0x550L;
                    }
                    else {
                            dirtyFlags |= 0x2a8L;
                    }
                }


                // Example: loadingVisible true gives background D4, icon b, title r4 and message
                // p4; false gives x8, a, q4 and o4.
                viewModelLoadingStateBackgroundColor = ((viewModelLoadingStateGet) ? (ViewDataBinding.getColorFromResource(rootLayout, R.color.D4)) : (ViewDataBinding.getColorFromResource(rootLayout, R.color.x8)));
                viewModelLoadingStateIconDrawable = ((viewModelLoadingStateGet) ? (AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.b)) : (AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.a)));
                viewModelLoadingStateTitleColor = ((viewModelLoadingStateGet) ? (ViewDataBinding.getColorFromResource(titleText, R.color.r4)) : (ViewDataBinding.getColorFromResource(titleText, R.color.q4)));
                viewModelLoadingStateDescriptionColor = ((viewModelLoadingStateGet) ? (ViewDataBinding.getColorFromResource(retryErrorText, R.color.p4)) : (ViewDataBinding.getColorFromResource(retryErrorText, R.color.o4)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.retryErrorButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The colour int is wrapped in a ColorDrawable by Converters before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelLoadingStateBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelLoadingStateIconDrawable);
            this.titleText.setTextColor(viewModelLoadingStateTitleColor);
            this.retryErrorText.setTextColor(viewModelLoadingStateDescriptionColor);
        }
    }
    // Listeners
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        NewsLoadCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onFeedRetryClick();
        }
    }
}
