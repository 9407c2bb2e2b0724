/*
 * Connects the live-score card layout to a LiveScoreViewModel. It maps twenty-seven view slots,
 * installs two click listeners and routes clicks to the model. The constructor builds both
 * listeners and calls invalidateAll, setting bit 0x2, so the following executeBindings attaches
 * mCallback4 to matchContainer and mCallback5 to topBarIcon. setViewModel registers the model as
 * observed field 0 and sets bit 0x1, which leaves the listeners as they are. Because onClick2
 * reads viewModel at each click, swapping models needs no listener change.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LiveScoreView1BindingImpl extends LiveScoreView1Binding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 16; slots 0 (matchContainer) and 1 (topBarIcon) have no entry. The
        // array has 27 slots because the constructor also reads slots 17 to 26 for the ten
        // unannotated views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.di, 2);
        sViewsWithIds.put(R.id.Q, 3);
        sViewsWithIds.put(R.id.pq, 4);
        sViewsWithIds.put(R.id.O4, 5);
        sViewsWithIds.put(R.id.Aa, 6);
        sViewsWithIds.put(R.id.P4, 7);
        sViewsWithIds.put(R.id.Yp, 8);
        sViewsWithIds.put(R.id.Xp, 9);
        sViewsWithIds.put(R.id.Q4, 10);
        sViewsWithIds.put(R.id.Ba, 11);
        sViewsWithIds.put(R.id.R4, 12);
        sViewsWithIds.put(R.id.bq, 13);
        sViewsWithIds.put(R.id.aq, 14);
        sViewsWithIds.put(R.id.xo, 15);
        sViewsWithIds.put(R.id.zp, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LiveScoreView1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LiveScoreView1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of parameter order. For example, slot 0 goes ninth, as
        // matchContainer, slot 1 goes second, as topBarIcon, and slot 17 is the first unannotated
        // view, comment.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // These are the two views with no id entry; they are found through their layout tags,
        // which are cleared after mapping.
        this.matchContainer.setTag(null);
        this.topBarIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during the updates below for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which invalidateAll does. A model
        // change alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.matchContainer.setOnClickListener(mCallback4);
            this.topBarIcon.setOnClickListener(mCallback5);
        }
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
            // Sets the flags to 0x2 alone, which queues listener setup for the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel ViewModel, int fieldId) {
        // Only property id 0 marks the model dirty; other property ids return false and set
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, and it matches the id setViewModel passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel ViewModel) {
        // Registration comes first, so property changes of the new model reach onFieldChange case
        // 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // This schedules executeBindings; with only 0x1 set, that pass just clears the flags.
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Each case copies viewModel and skips the call when it is null, so clicks before
        // setViewModel do nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.closeCardActivity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCardClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
