/*
 * Concrete poll binding that maps the inflated hierarchy, wires three click callbacks to a
 * PollLayoutVM and observes that view model. setViewModel registers the model as local field 0,
 * stores it and flags bit 0x1. invalidateAll flags bit 0x2, and executeBindings attaches the
 * listeners only when 0x2 is set, so they are installed on the first pass after construction. Each
 * click reaches onClick2 with its listener's id and calls the view model current at that moment,
 * doing nothing when none is set.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

/**
 * Implements the generated click Listener so each of its OnClickListener instances can call back
 * into this binding with its own source id.
 */
public class LayoutPollviewBindingImpl extends LayoutPollviewBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 5 to 20. Slots 1 to 4 are absent here and hold the views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Sh, 5);
        sViewsWithIds.put(R.id.xe, 6);
        sViewsWithIds.put(R.id.ye, 7);
        sViewsWithIds.put(R.id.Se, 8);
        sViewsWithIds.put(R.id.Re, 9);
        sViewsWithIds.put(R.id.te, 10);
        sViewsWithIds.put(R.id.se, 11);
        sViewsWithIds.put(R.id.pe, 12);
        sViewsWithIds.put(R.id.He, 13);
        sViewsWithIds.put(R.id.Ge, 14);
        sViewsWithIds.put(R.id.qe, 15);
        sViewsWithIds.put(R.id.ig, 16);
        sViewsWithIds.put(R.id.hg, 17);
        sViewsWithIds.put(R.id.gg, 18);
        sViewsWithIds.put(R.id.ue, 19);
        sViewsWithIds.put(R.id.Oh, 20);
    }
    /**
     * The root ConstraintLayout from slot 0, kept privately only to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout pollRootLayout;
    /**
     * One listener per clickable view, created once so that every rebind reuses the same
     * instances.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public LayoutPollviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root plus twenty views, then the two tagged views at 21 and 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutPollviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setViewModel fills through
        // updateRegistration with index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (carbon.widget.FrameLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.lorvetro.app.ui.customView.discover.ScrollBar) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , bindings[5] != null ? com.lorvetro.app.databinding.PollsShimmerBinding.bind((View) bindings[5]) : null
            , (com.lorvetro.app.ui.customView.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clears tags on the views in slots 0 to 4, which have no entry in the id map above.
        this.pollTitle.setTag(null);
        this.pollSubtitle.setTag(null);
        this.pollRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.pollRootLayout.setTag(null);
        this.pollOptions.setTag(null);
        this.pollShimmerFrame.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are the cases onClick2 handles. executeBindings gives 2 to
        // pollTitle, 1 to pollSubtitle and 3 to pollOptions.
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lorvetro.app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are created, so the rebind it queues has non-null listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before attaching listeners. Any
                // earlier 0x1 is dropped.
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
        // 4 is the id that setViewModel announces through notifyPropertyChanged. Any other id is
        // rejected with false.
        if (4 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM ViewModel) {
        // Registers the new model as observable field 0 so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a new model alone changes no view.
            // Clicks still use it because they read mViewModel when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the view model.
                return onViewModelChanged((com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM ViewModel
, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the binding dirty. Any other property change returns false,
            // so no rebind is requested.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so changes made during this pass are
            // queued for the next one instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners are attached.
        // After a later setViewModel they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pollTitle.setOnClickListener(mCallback2);
            this.pollSubtitle.setOnClickListener(mCallback1);
            this.pollOptions.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each listener received at construction.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // Reads the field once into a local, so the null check and the call use the same
                // reference.
                com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM viewModel = mViewModel;

                // Despite its name, this flag is true when a view model is set. With none set, the
                // click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 1 comes from pollSubtitle and passes true.
                    viewModel.submitVoteDebounced(true);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 2 comes from pollTitle and passes false.
                    viewModel.submitVoteDebounced(false);
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 3 comes from pollOptions.
                    viewModel.onShareClicked();
                }
                break;
            }
        }
    }
}
