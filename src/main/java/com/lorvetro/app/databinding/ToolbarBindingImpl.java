/*
 * Connects the toolbar layout to HomeActivityViewModel: it locates the views, shows either
 * rightFrame or titleLayout depending on the model's isWebViewContent flag, and forwards ten click
 * sources to model methods. Changes arrive through setViewModel or through observer callbacks in
 * onFieldChange, and each ORs a bit into mDirtyFlags. executeBindings later takes and clears those
 * bits under the lock and updates only the views the bits cover. Click listeners are attached on
 * the invalidateAll pass, and they all share onClick2, which switches on the id each listener was
 * created with.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

/**
 * Implementing the generated Listener lets one onClick2 method serve every clickable view, with
 * the source id choosing which view model call runs.
 */
public class ToolbarBindingImpl extends ToolbarBinding  implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slot indices in the array mapBindings returns; the constructor casts each
     * slot to a fixed view type, so an index here must match the cast applied to that slot there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 13–29 are views found by resource id, and indices 0–12 are found through their
        // layout tags. Both ranges must stay below the 30 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarViews, 13);
        sViewsWithIds.put(R.id.toolbarProgressBar, 14);
        sViewsWithIds.put(R.id.feedToolbar, 15);
        sViewsWithIds.put(R.id.bottomNavHeader, 16);
        sViewsWithIds.put(R.id.headerContainer, 17);
        sViewsWithIds.put(R.id.leftLabel, 18);
        sViewsWithIds.put(R.id.myFeedLabel, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.refreshButton, 21);
        sViewsWithIds.put(R.id.rightLabel, 22);
        sViewsWithIds.put(R.id.scrollTopButton, 23);
        sViewsWithIds.put(R.id.searchBar, 24);
        sViewsWithIds.put(R.id.tabsHeader, 25);
        sViewsWithIds.put(R.id.toolbarLogo, 26);
        sViewsWithIds.put(R.id.toolbarMenu, 27);
        sViewsWithIds.put(R.id.toolbarSettings, 28);
        sViewsWithIds.put(R.id.toolbarTitle, 29);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mShareClick;
    @Nullable
    private final android.view.View.OnClickListener mLeftFrameClick;
    @Nullable
    private final android.view.View.OnClickListener mTitleClick;
    @Nullable
    private final android.view.View.OnClickListener mActionViewClick;
    @Nullable
    private final android.view.View.OnClickListener mBookMarkClick;
    @Nullable
    private final android.view.View.OnClickListener mSubTitleClick;
    @Nullable
    private final android.view.View.OnClickListener mShareFrameClick;
    @Nullable
    private final android.view.View.OnClickListener mRightTextClick;
    @Nullable
    private final android.view.View.OnClickListener mTitleSubtitleFrameClick;
    @Nullable
    private final android.view.View.OnClickListener mActionFrameClick;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 30-slot array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes viewModel.isWebViewContent and slot 1
        // observes the view model, matching the two cases in onFieldChange. Binding slot 0 is the
        // AppBarLayout root, passed as toolbarView.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarView) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // The thirteen views cleared here are exactly slots 0–12, the ones located through layout
        // tags; views found by id keep whatever tag they had.
        this.actionFrame.setTag(null);
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.titleLayout.setTag(null);
        this.titleSubtitleFrame.setTag(null);
        this.toolbarShareFrame.setTag(null);
        this.toolbarView.setTag(null);
        this.toolbarViewActionView.setTag(null);
        this.toolbarViewRightText.setTag(null);
        this.toolbarViewSubTitle.setTag(null);
        this.toolbarViewTitle.setTag(null);
        this.viewBookMark.setTag(null);
        this.viewShare.setTag(null);
        // Stores this binding as the root's tag, so it can be looked up again from the root view.
        setRootTag(root);
        // listeners
        mShareClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 9);
        // Each listener built here carries the source id that onClick2 switches on: 1 actionFrame,
        // 2 action text, 3 title-subtitle frame, 4 right text, 5 title, 6 share frame, 7 left
        // frame, 8 subtitle, 9 share button, 10 bookmark; ids must stay distinct per view.
        mLeftFrameClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 7);
        mTitleClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 5);
        mActionViewClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        mBookMarkClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 10);
        mSubTitleClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 8);
        mShareFrameClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 6);
        mRightTextClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 4);
        mTitleSubtitleFrameClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 3);
        mActionFrameClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // This first pass sets flag 0x4, the only flag under which executeBindings attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending 0x1 and 0x2 bits, but 0x4 alone still
                // falls inside the 0x7 mask, so the full pass recomputes visibility as well.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 4.
            setViewModel((com.lorvetro.app.ui.activities.HomeActivityViewModel) variable);
        }
        else {
            // Any other id is reported as not set, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvetro.app.ui.activities.HomeActivityViewModel ViewModel) {
        // Registers the new model in observer slot 1, replacing any earlier registration, so its
        // change callbacks reach onFieldChange case 1; a null model just removes the old observer.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isWebViewContent from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 4 has a new value.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is re-registered inside executeBindings, so it always follows the
                // ObservableBoolean of the model that was current on the last pass.
                return onChangeViewModelIsWebViewContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.activities.HomeActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports a changed value with id 0, so flipping the flag lands in the
     * branch below and marks bit 0x1.
     */
    private boolean onChangeViewModelIsWebViewContent(androidx.databinding.ObservableBoolean ViewModelIsWebViewContent, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) marks 0x2; a change to a single bindable property returns
     * false, since the only model value executeBindings reads is isWebViewContent.
     */
    private boolean onChangeViewModel(com.lorvetro.app.ui.activities.HomeActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by another thread after this point
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps this whole pass on one model even if setViewModel runs
        // concurrently.
        com.lorvetro.app.ui.activities.HomeActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsWebViewContent = null;
        int ViewModelIsWebViewContentViewVISIBLEViewGONE = 0;
        int ViewModelIsWebViewContentViewGONEViewVISIBLE = 0;
        boolean viewModelIsWebViewContentGet = false;

        // 0x7 covers the isWebViewContent bit, the view model bit and the invalidateAll bit; any
        // one of them triggers a fresh read of the flag.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the field stays null and the flag reads false, so rightFrame
                // becomes GONE and titleLayout VISIBLE.
                if (viewModel != null) {
                    // read viewModel.isWebViewContent
                    viewModelIsWebViewContent = viewModel.isWebViewContent;
                }
                // Registering on every pass moves observer slot 0 to the current model's
                // ObservableBoolean, or drops it when the model or its field is null.
                updateRegistration(0, viewModelIsWebViewContent);


                if (viewModelIsWebViewContent != null) {
                    // read viewModel.isWebViewContent.get()
                    viewModelIsWebViewContentGet = viewModelIsWebViewContent.get();
                }
            // Records the branch taken in the local copy: true adds bits 4 and 6 (0x10|0x40),
            // false adds bits 3 and 5 (0x8|0x20), matching the flag mapping at the end.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsWebViewContentGet) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.isWebViewContent.get() ? View.VISIBLE : View.GONE
                ViewModelIsWebViewContentViewVISIBLEViewGONE = ((viewModelIsWebViewContentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isWebViewContent.get() ? View.GONE : View.VISIBLE
                ViewModelIsWebViewContentViewGONEViewVISIBLE = ((viewModelIsWebViewContentGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isWebViewContent set to true marks 0x1, the pass reads true, and rightFrame
        // becomes VISIBLE while titleLayout becomes GONE; the two views always take opposite
        // states.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rightFrame.setVisibility(ViewModelIsWebViewContentViewVISIBLEViewGONE);
            this.titleLayout.setVisibility(ViewModelIsWebViewContentViewGONEViewVISIBLE);
        }
        // Listeners are attached only on the invalidateAll pass. A later setViewModel needs no
        // re-attach because onClick2 reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionFrame.setOnClickListener(mActionFrameClick);
            this.leftFrame.setOnClickListener(mLeftFrameClick);
            this.titleSubtitleFrame.setOnClickListener(mTitleSubtitleFrameClick);
            this.toolbarShareFrame.setOnClickListener(mShareFrameClick);
            this.toolbarViewActionView.setOnClickListener(mActionViewClick);
            this.toolbarViewRightText.setOnClickListener(mRightTextClick);
            this.toolbarViewSubTitle.setOnClickListener(mSubTitleClick);
            this.toolbarViewTitle.setOnClickListener(mTitleClick);
            this.viewBookMark.setOnClickListener(mBookMarkClick);
            this.viewShare.setOnClickListener(mShareClick);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.lorvetro.app.ui.activities.HomeActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checked at click time, so a click before setViewModel, or after the model was set to
        // null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Two pairs share a target: ids 1 and 2 (actionFrame and its action text) both call
            // onActionClick, and ids 4 and 7 (right text and left frame) both call
            // onSideActionClick. An id outside 1–10 matches no case.
            switch(sourceId) {
                case 1: {
                    viewModel.onActionClick();
                    break;
                }
                case 2: {
                    viewModel.onActionClick();
                    break;
                }
                case 3: {
                    viewModel.onTitleSubtitleClick();
                    break;
                }
                case 4: {
                    viewModel.onSideActionClick();
                    break;
                }
                case 5: {
                    viewModel.onTitleClick();
                    break;
                }
                case 6: {
                    viewModel.onShareFrameClick();
                    break;
                }
                case 7: {
                    viewModel.onSideActionClick();
                    break;
                }
                case 8: {
                    viewModel.onSubTitleClick();
                    break;
                }
                case 9: {
                    viewModel.onShareClick();
                    break;
                }
                case 10: {
                    viewModel.onBookMarkClick();
                    break;
                }
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isWebViewContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flags 3-6 (0x8L-0x40L): branches of viewModel.isWebViewContent.get()
    flag mapping end*/
}
