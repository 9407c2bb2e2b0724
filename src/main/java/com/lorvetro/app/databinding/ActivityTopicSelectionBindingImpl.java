/*
 * Maps the topic selection layout into nine slots, attaches the back and done listeners on the
 * first bind, and sends each click to whichever view model is current at that moment. Bit 0x1
 * marks a view model change and bit 0x2 marks the initial full bind. Only 0x2 leads to view work
 * in executeBindings. Bits are set under the object's lock before a rebind is requested.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public class ActivityTopicSelectionBindingImpl extends ActivityTopicSelectionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 0 to 2 are the root layout, back button and done
        // button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.d2, 3);
        sViewsWithIds.put(R.id.c2, 4);
        sViewsWithIds.put(R.id.zk, 5);
        sViewsWithIds.put(R.id.xk, 6);
        sViewsWithIds.put(R.id.qk, 7);
        sViewsWithIds.put(R.id.Bc, 8);
    }

    public ActivityTopicSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are nine slots, and each cast below picks one by number. For example, rootLayout
        // comes from slot 0 and topicsList from slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTopicSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, slot 0, for the view model.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (AppRecyclerView) bindings[5]
                );
        this.backButton.setTag(null);
        this.doneButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback7 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2 so the next pass attaches both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TopicSelectionActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(TopicSelectionActivityVM ViewModel, int fieldId) {
        // Only field id 0 sets 0x1. No binding work reads that bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so bits set mid-bind survive to the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.doneButton.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Id 1 (backButton) calls onDoneClicked and id 2 (doneButton) calls submitTopics. Any
        // other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorvetro.app.ui.activities.TopicSelectionActivityVM viewModel = this.viewModel;
                // Clicks that arrive before the view model is set are dropped.
                if (viewModel != null) {
                    viewModel.onDoneClicked();
                }
                break;
            }
            case 2: {
                com.lorvetro.app.ui.activities.TopicSelectionActivityVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitTopics();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.TopicSelectionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.TopicSelectionActivityVM ViewModel) {
        // Moves the slot 0 observation to the new model. The method then stores the model, sets
        // 0x1, notifies variable 4 and requests a rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
