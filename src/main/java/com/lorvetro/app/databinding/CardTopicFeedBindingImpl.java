/*
 * Binds the topic-feed card to a RelevancyTopicCardViewModel through a dirty-flag cycle. The
 * constructor maps ten view slots, creates one click callback and calls invalidateAll;
 * executeBindings attaches the callback only when bit 0x2 is pending. setModel re-registers the
 * observed model and sets bit 0x1. onClick2 reads mModel on each tap, so swapping the model needs
 * no reattachment.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;

/**
 * Binds a RelevancyTopicCardViewModel. Its single click listener sits on timeText and calls
 * onCloseClick.
 */
public class CardTopicFeedBindingImpl extends CardTopicFeedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are found by id, including the save button at 8 and the validation message at
     * 9. Slot 0, the scroll-view root, and slot 1, timeText, are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M1, 2);
        sViewsWithIds.put(R.id.d2, 3);
        sViewsWithIds.put(R.id.c2, 4);
        sViewsWithIds.put(R.id.zk, 5);
        sViewsWithIds.put(R.id.E1, 6);
        sViewsWithIds.put(R.id.uq, 7);
        sViewsWithIds.put(R.id.button_save_relevancy, 8);
        sViewsWithIds.put(R.id.validation_msg, 9);
    }

    /**
     * All bits stay set until invalidateAll narrows them to 0x2.
     */
    private long dirtyFlags = -1;
    private final NestedScrollView mboundView0;

    public CardTopicFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, cover the highest id slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardTopicFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two trailing casts feed buttonSaveRelevancy and validationMsg, matching the base
        // constructor's extra parameters.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , bindings[2] == null ? null : (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (AppRecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = bindings[0] == null ? null : (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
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
            // Replaces any pending 0x1, which executeBindings would ignore anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((RelevancyTopicCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RelevancyTopicCardViewModel Model, int fieldId) {
        // A whole-model change sets 0x1 and returns true to request a rebind.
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
            // Copies and clears under one lock, so updates made during binding are kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A model change alone skips this block, because the listener fetches mModel when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.timeText.setOnClickListener(mCallback1);
        }
    }
    private  final View.OnClickListener mCallback1;

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        RelevancyTopicCardViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;



        // A tap before setModel does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onCloseClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the model variable id.
        if (4 == variableId) {
            setModel((RelevancyTopicCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(RelevancyTopicCardViewModel Model) {
        // Moves the slot-0 observer to the new model; null only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
