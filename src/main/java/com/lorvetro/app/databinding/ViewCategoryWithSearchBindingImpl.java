/*
 * Keeps a search screen's views in step with a SearchViewModel and sends taps on those views back
 * to it. setViewModel and changes to the ten observed ObservableBoolean fields set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of those bits and
 * re-reads only the fields whose bits are set. It turns each field into a visibility or enabled
 * state for one view. Eight OnClickListener callbacks, attached on a full rebind, call onClick2
 * with an id from 1 to 8, and onClick2 forwards the tap to the view model current at that moment.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.AppLoadingIndicator;
import com.lorvetro.app.ui.customView.ViewPagerFixed;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.TabView;

/**
 * Implementing OnClickListener.Listener lets each callback object built in the constructor hand
 * its click back to onClick2 here, together with the id it was created with.
 */
public class ViewCategoryWithSearchBindingImpl extends ViewCategoryWithSearchBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 15 to 21 of the bindings array, so mapBindings can place
     * views found by id; the other slots are filled from the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tq, 15);
        sViewsWithIds.put(R.id.Yg, 16);
        sViewsWithIds.put(R.id.Rg, 17);
        sViewsWithIds.put(R.id.hh, 18);
        sViewsWithIds.put(R.id.Sf, 19);
        sViewsWithIds.put(R.id.F9, 20);
        sViewsWithIds.put(R.id.cm, 21);
    }
    /**
     * These are the eight click callbacks, one for each source id from 1 to 8; they are created
     * once and attached to views only when executeBindings sees the 0x800 bit.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x200 stand for the observed booleans at registration slots 0 to 9, 0x400 for
     * the view model (slot 10), and 0x800 for a full rebind that also attaches listeners. The
     * field starts at -1 with every bit set, until the constructor's invalidateAll narrows it to
     * 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * This constructor intialises the view binding and binds all views that in xml with or without id
     */
    public ViewCategoryWithSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array. Every index cast in the next constructor, up to
        // 22, must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super sizes the observable slots; updateRegistration uses indices 0 to 10,
     * ten boolean fields plus the view model.
     */
    private ViewCategoryWithSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (TabView) bindings[7]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[20]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TabView) bindings[6]
            , (LinearLayout) bindings[14]
            , (AppLoadingIndicator) bindings[3]
            , (TextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (LinearLayout) bindings[10]
            , (AppRecyclerView) bindings[13]
            , (AppRecyclerView) bindings[17]
            , (AppRecyclerView) bindings[16]
            , (AppRecyclerView) bindings[18]
            , (LinearLayout) bindings[5]
            , (TabView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[15]
            , (ViewPagerFixed) bindings[9]
            , (android.view.View) bindings[22]
            );
        // mapBindings found these views by their tags; clearing the tags leaves them free now that
        // the binding holds direct references.
        this.firstTab.setTag(null);
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        this.backIcon.setTag(null);
        this.searchBar.setTag(null);
        this.secondTab.setTag(null);
        this.tabContainer.setTag(null);
        this.loadingIndicator.setTag(null);
        this.topBar.setTag(null);
        this.resultContainer.setTag(null);
        this.firstRecycler.setTag(null);
        this.listContainer.setTag(null);
        this.thirdTab.setTag(null);
        this.subtitleText.setTag(null);
        this.pager.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Each callback holds this binding and its own id, and onClick2 dispatches on that id; the
        // id-to-view pairing is fixed in executeBindings.
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        // Queues the first bind, which attaches every listener and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x800 rather than OR-ing it in; that is enough because every block mask in
        // executeBindings (0xc01, 0xc02 and so on) contains 0x800, so this one bit re-reads all
        // values and reattaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet applied; the value
            // is read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is taken and cast to SearchViewModel; any other id changes nothing
        // and returns false, so the caller can tell the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        // Registering at slot 10 sends whole-object change notices from this model to
        // onFieldChange case 10, and any model that was registered there before is replaced.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every block mask, so the next bind re-reads all ten booleans from the
            // new model, or falls back to false for each of them if the model is null.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 4 changed, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration in executeBindings or
        // setViewModel. A true result means a dirty bit was set and the binding needs a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onBoolean0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onBoolean1Changed((ObservableBoolean) object, fieldId);
            case 2 :
                return onBoolean2Changed((ObservableBoolean) object, fieldId);
            case 3 :
                return onBoolean3Changed((ObservableBoolean) object, fieldId);
            case 4 :
                return onBoolean4Changed((ObservableBoolean) object, fieldId);
            case 5 :
                return onBoolean5Changed((ObservableBoolean) object, fieldId);
            case 6 :
                return onBoolean6Changed((ObservableBoolean) object, fieldId);
            case 7 :
                return onBoolean7Changed((ObservableBoolean) object, fieldId);
            case 8 :
                return onBoolean8Changed((ObservableBoolean) object, fieldId);
            case 9 :
                return onBoolean9Changed((ObservableBoolean) object, fieldId);
            case 10 :
                return onViewModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; any other fieldId returns false and sets no bit. The same
     * pattern holds for slots 1 to 9, each with its own bit from 0x2 up to 0x200.
     */
    private boolean onBoolean0Changed(ObservableBoolean ViewModelIsResultVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean1Changed(ObservableBoolean ViewModelIsSoundCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean2Changed(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean3Changed(ObservableBoolean ViewModelTopBarVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean4Changed(ObservableBoolean ViewModelIsSearchFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean5Changed(ObservableBoolean ViewModelResultVisiblity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean6Changed(ObservableBoolean ViewModelIsLoadingFirstTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean7Changed(ObservableBoolean ViewModelIsLoadingResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean8Changed(ObservableBoolean ViewModelIsRecommendedLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean9Changed(ObservableBoolean ViewModelShowEmptyResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400, the same bit setViewModel uses, so a whole-model change makes every block
     * re-read its field.
     */
    private boolean onViewModelChanged(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a change that arrives during
        // this bind sets fresh bits, and those bits produce another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every field in this pass comes from the same object, even if
        // setViewModel runs at the same time.
        SearchViewModel viewModel = this.viewModel;
        // A zero default equals View.VISIBLE, but it is never applied, because each value is
        // assigned inside the same mask check that guards its setter below.
        int viewModelIsResultVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelTopBarVisiblityViewVISIBLEViewGONE = 0;
        int viewModelIsSearchFocusedViewVISIBLEViewGONE = 0;
        int viewModelResultVisiblityViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingFirstTimeViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingResultViewVISIBLEViewGONE = 0;
        int viewModelIsRecommendedLoadingViewVISIBLEViewGONE = 0;
        int viewModelShowEmptyResultViewVISIBLEViewGONE = 0;
        boolean viewModelIsSoundCategoryGet = false;
        boolean viewModelIsResultVisibleGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelTopBarVisiblityGet = false;
        boolean viewModelIsSearchFocusedGet = false;
        boolean viewModelResultVisiblityGet = false;
        boolean viewModelIsLoadingFirstTimeGet = false;
        boolean viewModelIsLoadingResultGet = false;
        boolean viewModelIsRecommendedLoadingGet = false;
        boolean viewModelShowEmptyResultGet = false;
        ObservableBoolean viewModelIsResultVisible = null;
        ObservableBoolean viewModelIsSoundCategory = null;
        ObservableBoolean viewModelIsLoading = null;
        ObservableBoolean viewModelTopBarVisiblity = null;
        ObservableBoolean viewModelIsSearchFocused = null;
        ObservableBoolean viewModelResultVisiblity = null;
        ObservableBoolean viewModelIsLoadingFirstTime = null;
        ObservableBoolean viewModelIsLoadingResult = null;
        ObservableBoolean viewModelIsRecommendedLoading = null;
        ObservableBoolean viewModelShowEmptyResult = null;

        // 0xfff covers all twelve tracked bits. If none is set, nothing is recomputed, and only
        // listener work guarded elsewhere can still run.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1. Dirty bits of 0x1 give 0x1 & 0xc01 = 0x1, so the field
            // is re-read; bits of 0x8 alone give 0x8 & 0xc01 = 0, so it is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyViewVisible
                        viewModelIsResultVisible = viewModel.emptyViewVisible;
                    }
                    // Registering again on every pass keeps slot 0 watching whichever field object
                    // the current model holds; with no model, null is registered.
                    updateRegistration(0, viewModelIsResultVisible);


                    // A null model or a null field leaves the value false, which maps to View.GONE
                    // for resultContainer.
                    if (viewModelIsResultVisible != null) {
                        // read viewModel.emptyViewVisible.get()
                        viewModelIsResultVisibleGet = viewModelIsResultVisible.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIsResultVisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModelIsResultVisible ? View.VISIBLE : View.GONE
                    viewModelIsResultVisibleViewVISIBLEViewGONE = viewModelIsResultVisibleGet ? View.VISIBLE : View.GONE;
            }
            // topicsVisible drives the enabled state of subtitleText rather than a visibility, so
            // this block computes no VISIBLE/GONE value.
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topicsVisible
                        viewModelIsSoundCategory = viewModel.topicsVisible;
                    }
                    updateRegistration(1, viewModelIsSoundCategory);


                    if (viewModelIsSoundCategory != null) {
                        // read viewModel.topicsVisible.get()
                        viewModelIsSoundCategoryGet = viewModelIsSoundCategory.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelIsSoundCategoryGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Mapped like the other fields, with true giving View.VISIBLE and false giving
            // View.GONE; the result is applied to topBar.
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.suggestionsHidden
                        viewModelIsLoading = viewModel.suggestionsHidden;
                    }
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.suggestionsHidden.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModelIsLoading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            // Slot 3: clearButtonVisible decides whether searchIcon is shown.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearButtonVisible
                        viewModelTopBarVisiblity = viewModel.clearButtonVisible;
                    }
                    updateRegistration(3, viewModelTopBarVisiblity);


                    if (viewModelTopBarVisiblity != null) {
                        // read viewModel.clearButtonVisible.get()
                        viewModelTopBarVisiblityGet = viewModelTopBarVisiblity.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelTopBarVisiblityGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModelTopBarVisiblity ? View.VISIBLE : View.GONE
                    viewModelTopBarVisiblityViewVISIBLEViewGONE = viewModelTopBarVisiblityGet ? View.VISIBLE : View.GONE;
            }
            // Slot 4: searchOverlayShown decides whether searchInput is shown.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchOverlayShown
                        viewModelIsSearchFocused = viewModel.searchOverlayShown;
                    }
                    updateRegistration(4, viewModelIsSearchFocused);


                    if (viewModelIsSearchFocused != null) {
                        // read viewModel.searchOverlayShown.get()
                        viewModelIsSearchFocusedGet = viewModelIsSearchFocused.get();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelIsSearchFocusedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModelIsSearchFocused ? View.VISIBLE : View.GONE
                    viewModelIsSearchFocusedViewVISIBLEViewGONE = viewModelIsSearchFocusedGet ? View.VISIBLE : View.GONE;
            }
            // Slot 5: emptyHintVisible decides whether pager is shown.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelResultVisiblity = viewModel.emptyHintVisible;
                    }
                    updateRegistration(5, viewModelResultVisiblity);


                    if (viewModelResultVisiblity != null) {
                        // read viewModel.emptyHintVisible.get()
                        viewModelResultVisiblityGet = viewModelResultVisiblity.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelResultVisiblityGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModelResultVisiblity ? View.VISIBLE : View.GONE
                    viewModelResultVisiblityViewVISIBLEViewGONE = viewModelResultVisiblityGet ? View.VISIBLE : View.GONE;
            }
            // Slot 6: recentVisible decides whether tabContainer is shown.
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recentVisible
                        viewModelIsLoadingFirstTime = viewModel.recentVisible;
                    }
                    updateRegistration(6, viewModelIsLoadingFirstTime);


                    if (viewModelIsLoadingFirstTime != null) {
                        // read viewModel.recentVisible.get()
                        viewModelIsLoadingFirstTimeGet = viewModelIsLoadingFirstTime.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelIsLoadingFirstTimeGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModelIsLoadingFirstTime ? View.VISIBLE : View.GONE
                    viewModelIsLoadingFirstTimeViewVISIBLEViewGONE = viewModelIsLoadingFirstTimeGet ? View.VISIBLE : View.GONE;
            }
            // Slot 7: loadingVisible decides whether loadingIndicator is shown.
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelIsLoadingResult = viewModel.loadingVisible;
                    }
                    updateRegistration(7, viewModelIsLoadingResult);


                    if (viewModelIsLoadingResult != null) {
                        // read viewModel.loadingVisible.get()
                        viewModelIsLoadingResultGet = viewModelIsLoadingResult.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelIsLoadingResultGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModelIsLoadingResult ? View.VISIBLE : View.GONE
                    viewModelIsLoadingResultViewVISIBLEViewGONE = viewModelIsLoadingResultGet ? View.VISIBLE : View.GONE;
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, so a new model, a full rebind or a listVisible
            // change re-reads the value for firstRecycler.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelIsRecommendedLoading = viewModel.listVisible;
                    }
                    updateRegistration(8, viewModelIsRecommendedLoading);


                    if (viewModelIsRecommendedLoading != null) {
                        // read viewModel.listVisible.get()
                        viewModelIsRecommendedLoadingGet = viewModelIsRecommendedLoading.get();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelIsRecommendedLoadingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModelIsRecommendedLoading ? View.VISIBLE : View.GONE
                    viewModelIsRecommendedLoadingViewVISIBLEViewGONE = viewModelIsRecommendedLoadingGet ? View.VISIBLE : View.GONE;
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, so a new model, a full rebind or a
            // recentTitleVisible change re-reads the value for listContainer.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recentTitleVisible
                        viewModelShowEmptyResult = viewModel.recentTitleVisible;
                    }
                    updateRegistration(9, viewModelShowEmptyResult);


                    if (viewModelShowEmptyResult != null) {
                        // read viewModel.recentTitleVisible.get()
                        viewModelShowEmptyResultGet = viewModelShowEmptyResult.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelShowEmptyResultGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModelShowEmptyResult ? View.VISIBLE : View.GONE
                    viewModelShowEmptyResultViewVISIBLEViewGONE = viewModelShowEmptyResultGet ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full rebind, and a new model does not need them
        // attached again, because each callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.firstTab.setOnClickListener(mCallback6);
            this.searchInput.setOnClickListener(mCallback3);
            this.searchIcon.setOnClickListener(mCallback4);
            this.backIcon.setOnClickListener(mCallback2);
            this.searchBar.setOnClickListener(mCallback1);
            this.secondTab.setOnClickListener(mCallback5);
            this.thirdTab.setOnClickListener(mCallback7);
            this.subtitleText.setOnClickListener(mCallback8);
        }
        // Each setter is guarded by the same mask that computed its value, so a view is touched
        // only when its source field, the model or a full rebind is dirty.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.searchInput.setVisibility(viewModelIsSearchFocusedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.searchIcon.setVisibility(viewModelTopBarVisiblityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.tabContainer.setVisibility(viewModelIsLoadingFirstTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.loadingIndicator.setVisibility(viewModelIsLoadingResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.topBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.resultContainer.setVisibility(viewModelIsResultVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.firstRecycler.setVisibility(viewModelIsRecommendedLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.listContainer.setVisibility(viewModelShowEmptyResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Here the boolean itself becomes the enabled state, with no visibility conversion.
            this.subtitleText.setEnabled(viewModelIsSoundCategoryGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.pager.setVisibility(viewModelResultVisiblityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor; 1 (searchBar) and 3
        // (searchInput) both call enterSearchMode, and any id not listed is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the tap is dropped without effect; each case below follows
                // this same guard.
                if (viewModelJavaLangObjectNull) {

                    viewModel.enterSearchMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Back icon: forwards to onBackPressed on the model.
                    viewModel.onBackPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.enterSearchMode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Search icon: the tapped view itself is passed on to onClearTextClick.
                    viewModel.onClearTextClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Second tab: calls showProgress on the model.
                    viewModel.showProgress();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // First tab: calls onCloseClick.
                    viewModel.onCloseClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Third tab: calls onCloseAction.
                    viewModel.onCloseAction();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // subtitleText: calls onClearHistoryClick; while topicsVisible is false the
                    // view is disabled.
                    viewModel.onClearHistoryClick();
                }
                break;
            }
        }
    }
}
