/*
 * Connects the live-score category card to a CategoryLiveScoreViewModel. It maps nineteen view
 * slots, installs two click listeners and forwards clicks to the view model. The constructor
 * creates both listeners and calls invalidateAll, which sets bit 0x2. The next executeBindings
 * sees that bit and attaches mCallback3 to categoryRow and mCallback2 to categoryCardAlt.
 * setViewModel registers the model as observed field 0 and sets bit 0x1, which does not reattach
 * listeners. Because onClick2 reads the current viewModel at click time, a new model takes effect
 * without touching the listeners.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class LiveScoreCategoriesBindingImpl extends LiveScoreCategoriesBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 18. Slots 0 to 2 (categoryCard, categoryCardAlt, categoryRow) have
        // no entry here, so 16 ids plus those 3 give the 19 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.D, 3);
        sViewsWithIds.put(R.id.di, 4);
        sViewsWithIds.put(R.id.Xi, 5);
        sViewsWithIds.put(R.id.aj, 6);
        sViewsWithIds.put(R.id.bj, 7);
        sViewsWithIds.put(R.id.cj, 8);
        sViewsWithIds.put(R.id.Yi, 9);
        sViewsWithIds.put(R.id.Zi, 10);
        sViewsWithIds.put(R.id.Fr, 11);
        sViewsWithIds.put(R.id.ej, 12);
        sViewsWithIds.put(R.id.hj, 13);
        sViewsWithIds.put(R.id.ij, 14);
        sViewsWithIds.put(R.id.jj, 15);
        sViewsWithIds.put(R.id.fj, 16);
        sViewsWithIds.put(R.id.gj, 17);
        sViewsWithIds.put(R.id.bc, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LiveScoreCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LiveScoreCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow parameter order. For example, slot 18, the R.id.bc view, is
        // passed third, as categoryLeague, and slot 0 is passed fourth, as categoryCard.
        super(bindingComponent, root, 1
            , (carbon.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // These are exactly the three views with no id entry; they are found through their layout
        // tags, which are cleared once mapping has found them.
        this.categoryRow.setTag(null);
        this.categoryCard.setTag(null);
        this.categoryCardAlt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while the views below are
            // updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listeners. A view-model change alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.categoryRow.setOnClickListener(mCallback3);
            this.categoryCardAlt.setOnClickListener(mCallback2);
        }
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
            // Sets the flags to 0x2 alone, which is enough to make the next executeBindings attach
            // both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel ViewModel, int fieldId) {
        // Only property id 0 marks the model dirty; any other property id returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only accepted variable id and the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel ViewModel) {
        // Registration comes before the store, so later changes in this model arrive through
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // This schedules executeBindings; with only 0x1 set, that pass clears the flags and
        // touches no view.
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the model afresh; while no model is set, the click is ignored.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInfoClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
