/*
 * Binds a container layout that includes three sub-layouts, each with its own binding, and passes
 * one LiveScoreViewModel to all three. The constructor maps the root and the three included
 * bindings into four slots and registers the children as contained bindings. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flags and then walk the
 * three children. Setting the view model sets bit 0x2. The next executeBindings then passes the
 * model to every child and runs each child's pending bindings in turn.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

public class LiveScoreViewBindingImpl extends LiveScoreViewBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, includes three layouts whose bindings land in slots 1, 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {"live_score_view_1", "live_score_view_2", "live_score_view_3"},
            new int[] {1, 2, 3},
            new int[] { R.layout.e4,
                R.layout.f4,
                R.layout.g4});
        // No views are looked up by id; every slot comes from the root or the include table.
        viewIdMap = null;
    }

    private long mDirtyFlags = -1L;
    public LiveScoreViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private LiveScoreViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: ids 0, 2 and 3 are the three child bindings and id 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[0]
                , (LiveScoreView1Binding) bindings[1]
                , (LiveScoreView2Binding) bindings[2]
                , (LiveScoreView3Binding) bindings[3]
                );
        this.rootLayout.setTag(null);
        // Registers each child as contained, so a child's rebind request is routed through this
        // binding.
        setContainedBinding(this.liveScoreView1);
        setContainedBinding(this.liveScoreView2);
        setContainedBinding(this.liveScoreView3);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit. The children are invalidated too, so each rebuilds its
            // own listeners.
            mDirtyFlags = 0x10L;
        }
        liveScoreView1.invalidateAll();
        liveScoreView2.invalidateAll();
        liveScoreView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so one pending child is enough for the whole
        // tree to report pending work.
        if (liveScoreView1.hasPendingBindings()) {
            return true;
        }
        if (liveScoreView2.hasPendingBindings()) {
            return true;
        }
        if (liveScoreView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Each source sets its own dirty bit: the first child 0x1, the view model 0x2, the second
        // child 0x4 and the third child 0x8. Only field id 0 is acted on in each case.
        switch (localFieldId) {
            case 0 :
                return onView1Changed((LiveScoreView1Binding) object, fieldId);
            case 1 :
                return onViewModelChanged((LiveScoreViewModel) object, fieldId);
            case 2 :
                return onView2Changed((LiveScoreView2Binding) object, fieldId);
            case 3 :
                return onView3Changed((LiveScoreView3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onView1Changed(LiveScoreView1Binding View1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(LiveScoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onView2Changed(LiveScoreView2Binding View2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onView3Changed(LiveScoreView3Binding View3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(LiveScoreViewModel ViewModel) {
        // Registers under local id 1, so later notifications from this model reach
        // onViewModelChanged and set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            LiveScoreViewModel viewModel = mViewModel;

        // 0x12 combines the view model bit 0x2 and the full-rebind bit 0x10. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x12 is nonzero, so all three children receive
        // the model, which may be null. A child-only change such as 0x4 skips this block.
        if ((dirtyFlags & 0x12L) != 0) {

                this.liveScoreView1.setViewModel(viewModel);
                this.liveScoreView2.setViewModel(viewModel);
                this.liveScoreView3.setViewModel(viewModel);
        }
        // Runs whatever the flags, so any child with pending work binds in this same pass, in the
        // order 1, 2, 3.
        ViewDataBinding.executeBindingsOn(liveScoreView1);
        ViewDataBinding.executeBindingsOn(liveScoreView2);
        ViewDataBinding.executeBindingsOn(liveScoreView3);
    }
    /* flag mapping
        flag 0 (0x1L): liveScoreView1
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): liveScoreView2
        flag 3 (0x8L): liveScoreView3
        flag 4 (0x10L): null
    flag mapping end*/
}
