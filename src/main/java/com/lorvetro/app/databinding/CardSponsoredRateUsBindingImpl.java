/*
 * Connects the sponsored rate-us card to a SponsoredRateUsCardViewModel with a dirty-flag cycle.
 * The constructor maps seven view slots, builds two click callbacks and calls invalidateAll, and
 * executeBindings attaches them to rateButton and cardLayout only when bit 0x2 is pending.
 * setModel re-registers the observed model and sets bit 0x1. onClick2 reads mModel at tap time, so
 * a swapped model is used at once without reattaching listeners. dirtyFlags is guarded by
 * synchronized(this) throughout.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;

/**
 * Binds a SponsoredRateUsCardViewModel. Taps on cardLayout go to onDismissClicked and taps on
 * rateButton go to onRateClick.
 */
public class CardSponsoredRateUsBindingImpl extends CardSponsoredRateUsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 are found by id: subtitle at 3, footer text at 4, footer layout at 5 and title
     * at 6. Slots 0 to 2 are the tagged root, card and button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.S7, 3);
        sViewsWithIds.put(R.id.Ji, 4);
        sViewsWithIds.put(R.id.ni, 5);
        sViewsWithIds.put(R.id.R5, 6);
    }

    /**
     * Every bit stays set until invalidateAll leaves only 0x2.
     */
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;

    public CardSponsoredRateUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, cover the highest id slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardSponsoredRateUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is reserved for the model observer.
        super(bindingComponent, root, 1
                , bindings[2] == null ? null : (Button) bindings[2]
                , bindings[1] == null ? null : (RelativeLayout) bindings[1]
                , bindings[6] == null ? null : (TextView) bindings[6]
                , bindings[3] == null ? null : (TextView) bindings[3]
                , bindings[5] == null ? null : (LinearLayout) bindings[5]
                , bindings[4] == null ? null : (TextView) bindings[4]
        );
        this.rateButton.setTag(null);
        this.cardLayout.setTag(null);
        this.mboundView0 = bindings[0] == null ? null : (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is for cardLayout and id 2 is for rateButton, matching how executeBindings
        // attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; that bit alone never changes the views here.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SponsoredRateUsCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SponsoredRateUsCardViewModel Model, int fieldId) {
        // A whole-model change sets 0x1 and returns true, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets in one locked step, so concurrent flag updates are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on full rebinds, since taps resolve mModel themselves.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rateButton.setOnClickListener(mCallback2);
            this.cardLayout.setOnClickListener(mCallback1);
        }
    }
    private  final View.OnClickListener mCallback2;
    private  final View.OnClickListener mCallback1;

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                SponsoredRateUsCardViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;



                // With no model bound, the tap is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRateClicked();
                }
                break;
            }
            case 1: {
                SponsoredRateUsCardViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onDismissClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the model, is accepted.
        if (4 == variableId) {
            setModel((SponsoredRateUsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(SponsoredRateUsCardViewModel Model) {
        // Shifts the slot-0 observer onto the new model so its changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
