/*
 * Binds the share-greetings card to a GenericShareCardViewModel: three click listeners lead to
 * onRetry, onShareClicked and onClose, and the model's observable state decides which views are
 * shown. Two observable slots are kept, slot 0 for the model's state field and slot 1 for the
 * model itself, and a change on either sets a dirty bit and requests a rebind. On each pass
 * executeBindings reads the state once and re-registers slot 0 on the current model's state field.
 * It turns LOADING, DONE and ERROR into VISIBLE or GONE and applies the results to four views.
 * Listeners are attached in the first pass, which invalidateAll in the constructor triggers.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;

public class CardGenericShareGreetingsBindingImpl extends CardGenericShareGreetingsBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only four views are located by id, at slots 7 to 10; the other mapped views sit at slots 1
     * to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.greeting_subtitle, 7);
        sViewsWithIds.put(R.id.greeting_image, 8);
        sViewsWithIds.put(R.id.greeting_title, 9);
        sViewsWithIds.put(R.id.close_icon, 10);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Source id 2, attached to shareButton and handled by onShareClicked.
     */
    private final View.OnClickListener mCallback557;
    /**
     * Source id 1, attached to contentFrame and handled by onRetry.
     */
    private final View.OnClickListener mCallback556;
    /**
     * Source id 3, attached to divider and handled by onClose.
     */
    private final View.OnClickListener mCallback558;
    // status bits: 0x1 state changed, 0x2 model changed, 0x4 listeners need to be bound
    private long mDirtyFlags = -1L;

    public CardGenericShareGreetingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CardGenericShareGreetingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for model.state and 1 for the model.
        super(bindingComponent, root, 2
                , (carbon.widget.FrameLayout) bindings[1]
                , (View) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[2]
                , (Button) bindings[4]
                , (ImageView) bindings[10]
        );
        this.contentFrame.setTag(null);
        this.divider.setTag(null);
        this.shareIcon.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingIndicator.setTag(null);
        this.shareButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallback557 = new OnClickListener(this, 2);
        mCallback556 = new OnClickListener(this, 1);
        mCallback558 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the listener bit, but that bit falls inside the 0x7 mask, so the first
            // pass also computes and applies the visibilities.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelState((ObservableField) variable, bindingComponentLayoutId);
            case 1:
                return onChangeModel((GenericShareCardViewModel) variable, bindingComponentLayoutId);
        }
        return false;
    }

    /**
     * Reached when the observed state field reports a change; ObservableField.set sends fieldId 0,
     * the whole-object notification, which is the only id accepted here.
     */
    private boolean onChangeModelState(ObservableField ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(GenericShareCardViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean modelIsLoading = false;
        boolean modelIsDone = false;
        boolean modelIsError = false;
        GenericShareCardViewModel.State modelStateGet = null;
        int modelStateModelIsLoadingViewVISIBLEViewGONE = 0;
        int modelStateModelIsErrorViewVISIBLEViewGONE = 0;
        ObservableField modelState = null;
        int modelStateModelIsDoneViewVISIBLEViewGONE = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        GenericShareCardViewModel model = mModel;
        // Mask 0x7 covers the state, model and listener bits, so any one of them recomputes every
        // visibility. Example: when the state field switches to DONE, bit 0x1 is set, the pass
        // reads DONE, and it shows divider and shareIcon while hiding loadingIndicator and
        // loadingContainer.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.state
                modelState = model.state;
            }
            // Runs on every pass, even when modelState is null, so the observer follows the
            // current model's state field and is dropped when there is none.
            updateRegistration(0, modelState);

            if (modelState != null) {
                // read model.state.get()
                modelStateGet = (GenericShareCardViewModel.State) modelState.get();
            }

            // A null model or a null state value makes all three comparisons false, so every
            // state-driven view below becomes GONE.
            modelIsLoading = (modelStateGet == GenericShareCardViewModel.State.LOADING);
            modelIsDone = (modelStateGet == GenericShareCardViewModel.State.DONE);
            modelIsError = (modelStateGet == GenericShareCardViewModel.State.ERROR);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelIsLoading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelIsDone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelIsError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read modelIsLoading ? View.VISIBLE : View.GONE
            modelStateModelIsLoadingViewVISIBLEViewGONE = ((modelIsLoading) ? (View.VISIBLE) : (View.GONE));
            // read modelIsDone ? View.VISIBLE : View.GONE
            modelStateModelIsDoneViewVISIBLEViewGONE = ((modelIsDone) ? (View.VISIBLE) : (View.GONE));
            // read modelIsError ? View.VISIBLE : View.GONE
            modelStateModelIsErrorViewVISIBLEViewGONE = ((modelIsError) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are set once, in the pass started by invalidateAll; setModel does not need to
        // reset them because each click reads mModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentFrame.setOnClickListener(mCallback556);
            this.divider.setOnClickListener(mCallback558);
            this.shareButton.setOnClickListener(mCallback557);
        }
        // divider and shareIcon follow DONE, loadingContainer follows ERROR and loadingIndicator
        // follows LOADING; the remaining views keep their layout visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            this.divider.setVisibility(modelStateModelIsDoneViewVISIBLEViewGONE);
            this.shareIcon.setVisibility(modelStateModelIsDoneViewVISIBLEViewGONE);
            this.loadingContainer.setVisibility(modelStateModelIsErrorViewVISIBLEViewGONE);
            this.loadingIndicator.setVisibility(modelStateModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // sourceId is the id the callback was created with: 1 is retry, 2 is share and 3 is close;
        // any other id does nothing.
        switch (sourceId) {
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                GenericShareCardViewModel model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onShareClicked();
                }
                break;
            }
            case 1: {
                // model
                GenericShareCardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onRetry();
                }
                break;
            }
            case 3: {
                // model
                GenericShareCardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onClose();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the model variable
        if (4 == variableId) {
            setModel((GenericShareCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model sits in slot 1, and setting it marks 0x2. That bit lies in the 0x7 mask, so the
     * next pass re-registers slot 0 on the new model's state field.
     */
    public void setModel(GenericShareCardViewModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
