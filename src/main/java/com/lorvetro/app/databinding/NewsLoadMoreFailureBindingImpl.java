/*
 * Styles a load-more failure card by a boolean held in the view model's observable flag, and sends
 * taps on the card and its retry button to the model. setViewModel registers the model as observed
 * field 1 and sets bit 0x2. executeBindings fetches getFlag(), registers it as field 0, unboxes
 * its value and picks the background, title and message colours from it. invalidateAll sets bit
 * 0x4, the only bit that attaches the two click listeners. onClick2 tells the taps apart by source
 * id: 1 is the root layout and 2 is the retry button.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public class NewsLoadMoreFailureBindingImpl extends NewsLoadMoreFailureBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 7; slots 0 to 3 (root, message text, title text, retry button)
        // come from views the layout marks for binding.
        sViewsWithIds.put(R.id.vb, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.iv_state, 7);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener rootClickListener;

    public NewsLoadMoreFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has nine entries; the constructor reads slots 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsLoadMoreFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the flag's ObservableField and 1 is the view model.
        super(bindingComponent, root, 2
            , (Button) bindings[3], (ImageView) bindings[4]
            , (TextView) bindings[2], (TextView) bindings[1]
            
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[3]
            );
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new OnClickListener(this, 2);
        // Source id 1 identifies taps on the whole card; retryClickListener above uses id 2.
        rootClickListener = new OnClickListener(this, 1);
        // Runs after both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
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
            // 0x4 means full rebind; 0x1 is set by flag changes and 0x2 by model changes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LoadMoreCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoadMoreCardViewModel ViewModel) {
        // Index 1 pairs with case 1 in onFieldChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((LoadMoreCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Receives changes from whichever ObservableField is registered at index 0; fieldId 0 sets bit
     * 0x1 so the next pass rereads it.
     */
    private boolean onChangeObservableField(ObservableField flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoadMoreCardViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadMoreCardViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagTitleTextAndroidColorG7TitleTextAndroidColorH7MessageTextAndroidColorQ4MessageTextAndroidColorR4RootLayoutAndroidColorX8RootLayoutAndroidColorD4 = 0;
        ObservableField viewModelGetFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag = false;
        int titleTextAndroidColorG7 = 0;
        int messageTextAndroidColorQ4 = 0;

        // Any of the three low bits recomputes all three colours.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelGetFlag = viewModel.getFlag();
                }
                // Re-registering on each pass keeps index 0 tracking the current model's flag.
                updateRegistration(0, viewModelGetFlag);


                // safeUnbox turns a null Boolean into false, so a missing model, field or value
                // selects the false-branch colours.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag = ViewDataBinding.safeUnbox(viewModelGetFlag != null ? (Boolean) viewModelGetFlag.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag) {
                        // Records the branch taken in the local copy only: 0x150 for true and 0xa8
                        // for false. Neither overlaps the low bits tested below.
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
                // Example: flag true gives background D4, message r4 and title h7; false gives x8,
                // q4 and g7.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagTitleTextAndroidColorG7TitleTextAndroidColorH7MessageTextAndroidColorQ4MessageTextAndroidColorR4RootLayoutAndroidColorX8RootLayoutAndroidColorD4 = androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag ? ViewDataBinding.getColorFromResource(rootLayout, R.color.D4) : ViewDataBinding.getColorFromResource(rootLayout, R.color.x8);
                messageTextAndroidColorQ4 = androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag ? ViewDataBinding.getColorFromResource(messageText, R.color.r4) : ViewDataBinding.getColorFromResource(messageText, R.color.q4);
                titleTextAndroidColorG7 = androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlag ? ViewDataBinding.getColorFromResource(titleText, R.color.h7) : ViewDataBinding.getColorFromResource(titleText, R.color.g7);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both listeners are attached only on a full rebind, since neither changes.
            this.retryButton.setOnClickListener(retryClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelGetFlagTitleTextAndroidColorG7TitleTextAndroidColorH7MessageTextAndroidColorQ4MessageTextAndroidColorR4RootLayoutAndroidColorX8RootLayoutAndroidColorD4));
            this.titleText.setTextColor(titleTextAndroidColorG7);
            this.messageText.setTextColor(messageTextAndroidColorQ4);
        }
    }
    // Listeners
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // The source ids come from the OnClickListener constructors; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // UI event.
                LoadMoreCardViewModel viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap on the card with no model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.cancelClickListener();
                }
                break;
            }
            case 2: {
                // UI event.
                LoadMoreCardViewModel viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A retry tap with no model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.retry();
                }
                break;
            }
        }
    }
}
