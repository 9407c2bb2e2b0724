/*
 * Binds the load-more card to a LoadMoreCardViewModel and to three included layouts: failure,
 * success and a shimmer placeholder. The model's UI state decides which of failure, success and
 * shimmer is VISIBLE. Its Boolean flag picks the shimmer background color, and a click on the root
 * frame calls cancelClickListener. Five observable slots feed onFieldChange, each setting its own
 * dirty bit, and executeBindings tests those bits against masks to recompute only what changed.
 * Each pass then hands the model to all three included bindings and runs their pending bindings.
 * hasPendingBindings and invalidateAll also reach the included bindings.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import carbon.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public class CardLoadMoreBindingImpl extends CardLoadMoreBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: the root at slot 0 includes the failure and success layouts at slots
        // 4 and 5, and the content layout at slot 2 includes the shimmer layout at slot 3.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"news_load_more_failure", "news_load_more_success"},
                new int[]{4, 5}, new int[]{R.layout.news_load_more_failure, R.layout.news_load_more_success});
        sIncludes.setIncludes(2, new String[]{"item_news_load_more_shimmer"},
                new int[]{3}, new int[]{R.layout.item_news_load_more_shimmer});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    private final ItemNewsLoadMoreShimmerBinding mboundView3;
    /**
     * Source id 1, attached to rootFrame; the click calls cancelClickListener on the current
     * model.
     */
    private final View.OnClickListener mCallback493;
    // status bits: 0x1 ui state, 0x2 success layout, 0x4 failure layout, 0x8 flag, 0x10 model, 0x20 listeners
    private long mDirtyFlags = -1L;

    public CardLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots; onFieldChange maps slots 0 to 4 to the UI state
        // field, the success binding, the failure binding, the flag field and the model.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[0]
                , (NewsLoadMoreFailureBinding) bindings[4]
                , (NewsLoadMoreSuccessBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (ShimmerFrameLayout) bindings[1]
        );
        this.rootFrame.setTag(null);
        // Makes this binding the container of each included binding, so their rebinds run as part
        // of this binding's passes.
        setContainedBinding(failureLayout);
        setContainedBinding(successLayout);
        this.mboundView3 = (ItemNewsLoadMoreShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView3);

        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);

        setRootTag(root);
        // listeners
        mCallback493 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings counts as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (failureLayout.hasPendingBindings()) {
            return true;
        }
        if (successLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the listener bit 0x20, which lies in every mask used in executeBindings,
            // so the first pass recomputes everything; the included bindings are invalidated as
            // well.
            mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        failureLayout.invalidateAll();
        successLayout.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelUiState((ObservableField) variable, bindingComponentLayoutId);
            case 1:
                return onChangeSuccessBinding((NewsLoadMoreSuccessBinding) variable, bindingComponentLayoutId);
            case 2:
                return onChangeFailureBinding((NewsLoadMoreFailureBinding) variable, bindingComponentLayoutId);
            case 3:
                return onChangeModelFlag((ObservableField) variable, bindingComponentLayoutId);
            case 4:
                return onChangeModel((LoadMoreCardViewModel) variable, bindingComponentLayoutId);
        }
        return false;
    }

    /**
     * Each onChange method accepts only fieldId 0, the whole-object notification that
     * ObservableField.set sends, and returns false for any other id.
     */
    private boolean onChangeModelUiState(ObservableField ModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuccessBinding(NewsLoadMoreSuccessBinding SuccessBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFailureBinding(NewsLoadMoreFailureBinding FailureBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFlag(ObservableField ModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(LoadMoreCardViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelUiStateViewVISIBLEViewGONE = 0;
        boolean modelUiStateModelUiStateUiLoading = false;
        int modelUiStateViewVISIBLEViewGONE1 = 0;
        boolean modelUiStateModelUiStateUiError = false;
        LoadMoreCardViewModel.GenericUiState modelUiStateGet = null;
        int shimmerLayoutAndroidColorModelFlagGet = 0;
        int modelUiStateViewVISIBLEViewGONE2 = 0;
        // model.getUiState()
        ObservableField modelUiState2 = null;
        // model.getFlag() != null ? model.getFlag().get() : false
        boolean modelFlagJavaLangObjectNullModelFlagGetModelFlagGet = false;
        // model.getFlag()
        ObservableField modelFlag2 = null;
        // model.getFlag().get()
        Boolean modelFlagGet4 = null;
        // model.getUiState().get() == UI_SUCCESS
        boolean modelUiStateModelUiStateUiSuccess = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        LoadMoreCardViewModel model = mModel;
        // Mask 0x39 combines the UI state, flag, model and listener bits. Example: after setModel,
        // dirtyFlags is 0x10, which matches both 0x31 and 0x38, so the state part and the flag
        // part both run. A flag change alone (0x8) skips the state part and only recomputes the
        // background.
        if ((0x39L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.getUiState()
                    modelUiState2 = model.getUiState();
                }
                // Runs each time this branch runs, so slot 0 follows the current model's UI state
                // field and is dropped for a null model.
                updateRegistration(0, modelUiState2);

                if (modelUiState2 != null) {
                    // read model.getUiState().get()
                    modelUiStateGet = (LoadMoreCardViewModel.GenericUiState) modelUiState2.get();
                }
                // A null model or a null state makes all three comparisons false, which hides
                // failure, success and shimmer together.
                modelUiStateModelUiStateUiSuccess = (modelUiStateGet == LoadMoreCardViewModel.GenericUiState.UI_SUCCESS);
                modelUiStateModelUiStateUiError = (modelUiStateGet == LoadMoreCardViewModel.GenericUiState.UI_ERROR);
                modelUiStateModelUiStateUiLoading = (modelUiStateGet == LoadMoreCardViewModel.GenericUiState.UI_LOADING);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelUiStateModelUiStateUiSuccess) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelUiStateModelUiStateUiError) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelUiStateModelUiStateUiLoading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read UI_SUCCESS ? View.VISIBLE : View.GONE
                modelUiStateViewVISIBLEViewGONE2 = ((modelUiStateModelUiStateUiSuccess) ? (View.VISIBLE) : (View.GONE));
                // read UI_ERROR ? View.VISIBLE : View.GONE
                modelUiStateViewVISIBLEViewGONE1 = ((modelUiStateModelUiStateUiError) ? (View.VISIBLE) : (View.GONE));
                // read UI_LOADING ? View.VISIBLE : View.GONE
                modelUiStateViewVISIBLEViewGONE = ((modelUiStateModelUiStateUiLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.getFlag()
                    modelFlag2 = model.getFlag();
                }
                // The flag field gets the same re-registration, in slot 3.
                updateRegistration(3, modelFlag2);

                if (modelFlag2 != null) {
                    // read model.getFlag().get()
                    modelFlagGet4 = (Boolean) modelFlag2.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing flag or model selects
                // R.color.x8.
                modelFlagJavaLangObjectNullModelFlagGetModelFlagGet = ViewDataBinding.safeUnbox(modelFlagGet4);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (modelFlagJavaLangObjectNullModelFlagGetModelFlagGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // shimmer background color depends on the flag
                if (modelFlagJavaLangObjectNullModelFlagGetModelFlagGet) {
                    // The color is read through the shimmer view's resources each time the flag
                    // part runs.
                    shimmerLayoutAndroidColorModelFlagGet = ViewDataBinding.getColorFromResource(this.shimmerLayout, R.color.D4);
                } else {
                    shimmerLayoutAndroidColorModelFlagGet = ViewDataBinding.getColorFromResource(this.shimmerLayout, R.color.x8);
                }
            }
        }
        if ((0x20L & dirtyFlags) != 0) {
            this.rootFrame.setOnClickListener(mCallback493);
        }
        // Each included root is shown only in its own state: UI_ERROR shows failure, UI_SUCCESS
        // shows success and UI_LOADING shows the shimmer.
        if ((0x31L & dirtyFlags) != 0) {
            this.failureLayout.getRoot().setVisibility(modelUiStateViewVISIBLEViewGONE1);
            this.successLayout.getRoot().setVisibility(modelUiStateViewVISIBLEViewGONE2);
            this.shimmerLayout.setVisibility(modelUiStateViewVISIBLEViewGONE);
        }
        // The included bindings receive the model only when the model or listener bit is set; UI
        // state or flag changes leave their model as it is.
        if ((0x30L & dirtyFlags) != 0) {
            this.failureLayout.setViewModel(model);
            this.successLayout.setViewModel(model);
            this.mboundView3.setViewModel(model);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.shimmerLayout, Converters.convertColorToDrawable(shimmerLayoutAndroidColorModelFlagGet));
        }
        // Runs after the model is passed down, so the included bindings apply the new model within
        // this same pass.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(failureLayout);
        ViewDataBinding.executeBindingsOn(successLayout);
    }

    /**
     * Only one click callback exists, so sourceId is not checked.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        LoadMoreCardViewModel model = mModel;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.cancelClickListener();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the model variable
        if (4 == variableId) {
            setModel((LoadMoreCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 4 holds the model. Its bit 0x10 is in masks 0x31, 0x38 and 0x30, so the next pass
     * re-reads and re-registers both observable fields and passes the model to the included
     * bindings.
     */
    public void setModel(LoadMoreCardViewModel Model) {
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
