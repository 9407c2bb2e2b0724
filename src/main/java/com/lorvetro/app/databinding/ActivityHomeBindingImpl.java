/*
 * Keeps the home screen's bottom navigation visibility and the toolbar's view model in step with a
 * HomeActivityViewModel. It observes three local fields: the included toolbar binding, the view
 * model's bottomBarVisible flag and the view model itself. Each change sets a bit in mDirtyFlags,
 * and executeBindings reads and clears those bits, then updates only the views they affect. The
 * toolbar binding is invalidated, checked for pending work and executed together with this one.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 2 holds the included layout R.layout.F5 under the tag toolbar, nested
        // in the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.F5});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by id; slot 1, the bottom navigation, is absent from this table
        // and is located by its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.ai, 3);
        sViewsWithIds.put(R.id.k7, 4);
        sViewsWithIds.put(R.id.kf, 5);
        sViewsWithIds.put(R.id.M6, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the toolbar binding, 1 the bottomBarVisible observable and 2
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView) bindings[1]
            , (com.lorvetro.app.ui.customView.streaks.FeedStreakView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.lorvetro.app.ui.customView.ScrollControlPager) bindings[3]
            , (com.lorvetro.app.databinding.ToolbarBinding) bindings[2]
            );
        this.bottomNavigation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as nested in this one.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it falls inside both masks used in executeBindings,
                // so a full refresh recomputes visibility and pushes the view model to the
                // toolbar.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, which tells the caller the
        // variable was not set here.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.HomeActivityViewModel ViewModel) {
        // Registering under local field 2 moves observation from any previous view model to this
        // one, so its property changes reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.lorvetro.app.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onViewModelChanged((com.lorvetro.app.ui.activities.HomeActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.lorvetro.app.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 signals that every property changed, the only kind of change this binding
        // reacts to; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.activities.HomeActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableBoolean visibleViewModelIsPrimaryCardVisible = null;
        int visibleViewModelIsPrimaryCardVisibleViewVISIBLEViewGONE = 0;
        com.lorvetro.app.ui.activities.HomeActivityViewModel viewModel = this.viewModel;
        boolean visibleViewModelIsPrimaryCardVisibleGet = false;

        // 0xe combines 0x2 (visibility flag changed), 0x4 (view model set or changed) and 0x8
        // (full refresh); a change that only sets the toolbar bit 0x1 skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
                // read viewModel.bottomBarVisible
                visibleViewModelIsPrimaryCardVisible = viewModel.bottomBarVisible;
            }
            // Re-registers local field 1 on the current observable, or drops it when there is no
            // view model, so later flips of the flag call onVisibleChanged.
            updateRegistration(1, visibleViewModelIsPrimaryCardVisible);


            if (visibleViewModelIsPrimaryCardVisible != null) {
                // read viewModel.isPrimaryCardVisible.get()
                visibleViewModelIsPrimaryCardVisibleGet = visibleViewModelIsPrimaryCardVisible.get();
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(visibleViewModelIsPrimaryCardVisibleGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isPrimaryCardVisible.get() ? View.VISIBLE : View.GONE
                visibleViewModelIsPrimaryCardVisibleViewVISIBLEViewGONE = ((visibleViewModelIsPrimaryCardVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with a view model whose bottomBarVisible holds false, or with no view model at
        // all, the value computed above is View.GONE; with true it is View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.bottomNavigation.setVisibility(visibleViewModelIsPrimaryCardVisibleViewVISIBLEViewGONE);
        }
        // 0xc covers only a new view model and a full refresh, so flipping the visibility flag
        // does not touch the toolbar.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, after its view model has been set
        // above, so the toolbar refreshes in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
