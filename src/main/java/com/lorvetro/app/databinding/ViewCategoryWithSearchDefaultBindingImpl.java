/*
 * Binds a categories-with-search layout to a CategoriesWithSearchFragmentVM, and only for clicks.
 * The constructor pulls fourteen views out of the inflated tree and calls invalidateAll. The first
 * executeBindings then attaches two click callbacks, which route through onClick2 to the model
 * that is current at click time. mDirtyFlags, guarded by the instance lock, tracks whether the
 * model changed or a full rebind is pending.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.category.CategoriesLayout;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;

/**
 * Acts as the click target for its two OnClickListener callbacks, which report back to onClick2
 * with ids 1 and 2.
 */
public class ViewCategoryWithSearchDefaultBindingImpl extends ViewCategoryWithSearchDefaultBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 to 13. Slots 0 to 2 (emptyLayout, titleText, backLayout) are not listed
     * here and are found by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.W5, 3);
        sViewsWithIds.put(R.id.Ub, 4);
        sViewsWithIds.put(R.id.wr, 5);
        sViewsWithIds.put(R.id.qh, 6);
        sViewsWithIds.put(R.id.ad, 7);
        sViewsWithIds.put(R.id.wp, 8);
        sViewsWithIds.put(R.id.ac, 9);
        sViewsWithIds.put(R.id.Zb, 10);
        sViewsWithIds.put(R.id.si, 11);
        sViewsWithIds.put(R.id.h2, 12);
        sViewsWithIds.put(R.id.j6, 13);
    }
    /**
     * Two callbacks: id 1 goes on titleText and id 2 on backLayout.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a model change and 0x2 a full rebind. The starting value of -1 sets every bit
     * until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * This constructor intialises the view binding and binds all views that in xml with or without id
     */
    public ViewCategoryWithSearchDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array; the highest slot cast below is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewCategoryWithSearchDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the model the single observable slot, 0.
        super(bindingComponent, root, 1
            , (CategoriesLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (HorizontalScrollView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[6]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[8]
            , (View) bindings[5]
            );
        // These are the three views at slots 0 to 2 that were found by tag; clearing their tags
        // leaves only the direct references.
        this.titleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.backLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending bits; that bit alone is what attaches the
                // click listeners in executeBindings.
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
        // Only variable id 4 is taken; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((CategoriesWithSearchFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CategoriesWithSearchFragmentVM ViewModel) {
        // Slot 0 now follows this model, so its whole-object changes arrive at onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This sets bit 0x1, but executeBindings acts only on 0x2, so a new model changes no
            // view; the callbacks pick it up at their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CategoriesWithSearchFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true; any other property id returns false.
     */
    private boolean onViewModelChanged(CategoriesWithSearchFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change during this pass produces
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only on the first bind or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.backLayout.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Switches on the callback id; an id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CategoriesWithSearchFragmentVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // backLayout tap: calls resetOverScroll, provided a model is set.
                    viewModel.resetOverScroll();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CategoriesWithSearchFragmentVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // titleText tap: calls onCloseClicked; with no model the tap is dropped.
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
}
