/*
 * Maps the inflated search layout into a 16-slot array, casts each slot to its typed field, and
 * attaches the screen's three click listeners on the first pass through executeBindings. A long
 * bitmask records what changed: 0x1 for the full story, 0x2 for the toast, 0x4 for the view model
 * and 0x8 for the initial full bind. Setters and change callbacks set bits under the object's lock
 * and then ask for a rebind. executeBindings takes and clears the mask, then lets both included
 * bindings run their own pending work. Clicks are routed by source id to whichever view model is
 * held at that moment.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.customView.ScrollControlPager;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the second view bound from the layout, separate from the root pager in slot 0. The
     * toast layout is included beneath it.
     */
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8 alone
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // 16 is the slot count, and it must match the 16 passed to W below. The included layouts
        // take slots 6 (full_story) and 5 (toast) under parent slots 0 and 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"full_story"}, new int[] {6}, new int[] {R.layout.K2});
        sIncludes.setIncludes(1, new String[] {"toast"}, new int[] {5}, new int[] {R.layout.E5});
        // Views found by id take slots 7 to 15. Moving a slot means changing the matching cast in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sc, 7);
        sViewsWithIds.put(R.id.Oj, 8);
        sViewsWithIds.put(R.id.Wj, 9);
        sViewsWithIds.put(R.id.ck, 10);
        sViewsWithIds.put(R.id.J5, 11);
        sViewsWithIds.put(R.id.b2, 12);
        sViewsWithIds.put(R.id.video_title, 13);
        sViewsWithIds.put(R.id.video_divider, 14);
        sViewsWithIds.put(R.id.scrollTopButton, 15);
    }

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Of the 16 slots, 0 to 4 are the views whose tags the constructor clears, 5 and 6 are the
        // included bindings, and 7 to 15 are views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed slots: 0 for the full story, 1 for the toast and 2 for the
        // view model. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (VerticalViewPagerFixed) bindings[12]
                , (ScrollControlPager) bindings[0]
                , (View) bindings[11]
                , (FullStoryBinding) bindings[6]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[3]
                , (ToastBinding) bindings[5]
                , (Toolbar) bindings[8]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (View) bindings[14]
                , (ImageView) bindings[15]
                );
        // Clears the tags on slots 0 to 4 now that each of those views is held in a field.
        this.scrollPager.setTag(null);
        // Links the included binding to this one as its parent.
        setContainedBinding(this.fullStory);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.toast);
        this.clearButton.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        this.mCallback12 = new OnClickListener(this, 3);
        this.mCallback11 = new OnClickListener(this, 1);
        this.mCallback10 = new OnClickListener(this, 2);
        // Sets only the 0x8 bit, which makes the first executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x8 instead of OR-ing into it. Dropping bits 0x1 to 0x4 loses
        // nothing, because executeBindings tests only 0x8.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own masks, so they are invalidated separately before
        // the rebind is requested.
        this.toast.invalidateAll();
        this.fullStory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in either included binding counts. For example, a mask of 0
            // with the toast still dirty returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toast.hasPendingBindings()) {
            return true;
        }
        if (fullStory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the full story, 1 for the toast, 2 for the
        // view model. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onFullStoryChanged((FullStoryBinding) object, fieldId);
            case 1 :
                return onToastChanged((ToastBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((SearchResultActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFullStoryChanged(FullStoryBinding FullStory, int fieldId) {
        // Only field id 0 sets the 0x1 bit and returns true. Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // executeBindings never tests this bit, so it only makes hasPendingBindings
                    // report true until the next pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToastChanged(ToastBinding Toast, int fieldId) {
        // Follows the same rule as onFullStoryChanged, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(SearchResultActivityViewModel ViewModel, int fieldId) {
        // Follows the same rule as onFullStoryChanged, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes made while binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the initial pass or after invalidateAll. A view model
        // change (0x4) leaves them alone, because onClick2 reads the current view model on each
        // click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(mCallback10);
            this.clearButton.setOnClickListener(mCallback11);
            this.submitButton.setOnClickListener(mCallback12);
        }
        // The included bindings run their own pending work after this one, whatever bits were set
        // here.
        executeBindingsOn(toast);
        executeBindingsOn(fullStory);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Ids 2 (titleText) and 1 (clearButton) share one branch, so both call onClearClicked. Id
        // 3 comes from submitButton, and any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                com.lorvetro.app.ui.activities.SearchResultActivityViewModel viewModel = this.viewModel;
                // A click that arrives before setViewModel, or after the model is set to null, is
                // ignored.
                if (viewModel != null) {
                    viewModel.onClearClicked();
                }
                break;
            }
            case 3: {
                com.lorvetro.app.ui.activities.SearchResultActivityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. Any other id returns false so the caller knows it was
        // not handled, and an object of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.SearchResultActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null clears the slot 2 registration, and clicks are then ignored until a non-null
     * model is set.
     */
    public void setViewModel(com.lorvetro.app.ui.activities.SearchResultActivityViewModel ViewModel) {
        // The field is stored and bit 0x4 is set before u(4) and requestRebind() are called.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 4 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): fullStory
        flag 1 (0x2L): toast
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
