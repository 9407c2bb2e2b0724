/*
 * Binds a live-score card layout to a LiveScoreViewModel by mapping its view tree into 41 slots,
 * passing typed views to LiveScoreView3Binding and keeping the play button as its own field.
 * executeBindings does work only when the full-rebind bit is set. It then attaches a root listener
 * that calls onCardClicked and a play button listener that calls closeCardActivity, and both go
 * through onClick2, keyed by source id. invalidateAll, setViewModel and model notifications set
 * bits in mDirtyFlags under the instance lock, and executeBindings copies and clears them. The
 * model is read when a click arrives, so swapping it needs no rebind of the listeners.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

public class LiveScoreView3BindingImpl extends LiveScoreView3Binding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives slots 2 to 26 to views found by id. Slot 0 is the root and slot 1 the play button, and
     * both are read directly by the constructor.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.C8, 2);
        viewIdMap.put(R.id.i3, 3);
        viewIdMap.put(R.id.Om, 4);
        viewIdMap.put(R.id.X8, 5);
        viewIdMap.put(R.id.Cm, 6);
        viewIdMap.put(R.id.E2, 7);
        viewIdMap.put(R.id.t3, 8);
        viewIdMap.put(R.id.P7, 9);
        viewIdMap.put(R.id.s3, 10);
        viewIdMap.put(R.id.Um, 11);
        viewIdMap.put(R.id.a9, 12);
        viewIdMap.put(R.id.b9, 13);
        viewIdMap.put(R.id.f3, 14);
        viewIdMap.put(R.id.Vm, 15);
        viewIdMap.put(R.id.C2, 16);
        viewIdMap.put(R.id.mf, 17);
        viewIdMap.put(R.id.rm, 18);
        viewIdMap.put(R.id.Xm, 19);
        viewIdMap.put(R.id.v3, 20);
        viewIdMap.put(R.id.Q7, 21);
        viewIdMap.put(R.id.u3, 22);
        viewIdMap.put(R.id.Wm, 23);
        viewIdMap.put(R.id.c9, 24);
        viewIdMap.put(R.id.d9, 25);
        viewIdMap.put(R.id.ym, 26);
    }
    /**
     * Filled from slot 1 and kept in this class instead of LiveScoreView3Binding. The listener
     * that calls closeCardActivity is attached to it.
     */
    private final android.widget.ImageView playButton;
    /**
     * Created in the constructor with source ids 2 and 1. onClick2 switches on those ids, not on
     * the field names.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 records a view model change and bit 0x2 a full rebind. The all-ones start value is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LiveScoreView3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 slots cover indexes 0 to 40, the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap));
    }
    private LiveScoreView3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single registration id 0 used in setViewModel. The casts
        // are positional against the LiveScoreView3Binding constructor, where textViewEight sits
        // between textViewSeven and comment.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[16]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (FrameLayout) bindings[22]
                , (ConstraintLayout) bindings[20]
                , (Guideline) bindings[9]
                , (Guideline) bindings[21]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (CircularProgressIndicator) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[26]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[23]
                , (TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        this.constraintLayoutRoot.setTag(null);
        // Assigned after super because the field belongs to this class; the base constructor takes
        // no argument for slot 1.
        this.playButton = (ImageView) bindings[1];
        this.playButton.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which attaches both listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since after invalidation only the full-rebind bit matters
            // to executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; other ids return false and change
        // nothing.
        if (4 == variableId) {
            setViewModel((LiveScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the view model registered in setViewModel.
                return onViewModelChanged((LiveScoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LiveScoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other field ids
            // are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LiveScoreViewModel ViewModel) {
        // Registering under id 0 moves observation from any previous model to this one, so the old
        // model's notifications no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With only 0x1 set nothing is done, because the listeners read mViewModel when clicked.
        // For example, setViewModel leaves the flags at 0x1, so the pass only clears them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.constraintLayoutRoot.setOnClickListener(mCallback1);
            this.playButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Source id 1, the root view, calls onCardClicked on the current model, or does
                // nothing when no model is set.
                LiveScoreViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCardClicked();
                }
                break;
            }
            case 2: {
                // Source id 2, the play button, calls closeCardActivity on the current model, or
                // does nothing when no model is set.
                LiveScoreViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeCardActivity();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
