/*
 * Connects the less-is-more layout to an OnboardingCardViewModel. The first binding pass puts one
 * listener on clickableText, and onClick2 calls closeCard on the view model held at click time.
 * Setting the view model only registers it for observation and marks a dirty bit. No view depends
 * on its values, so later passes change nothing on screen.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

/**
 * Binds the less-is-more layout. Its only binding sends clicks on clickableText to
 * closeCard (the card's skip), and only when a view model is set.
 */
public class OnboardingLessIsMoreBindingImpl extends OnboardingLessIsMoreBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to bindings-array slots 2 to 7. Slots 0 (rootFrame) and 1 (clickableText)
        // are located by tag instead, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M1, 2);
        sViewsWithIds.put(R.id.m8, 3);
        sViewsWithIds.put(R.id.Fj, 4);
        sViewsWithIds.put(R.id.Ki, 5);
        sViewsWithIds.put(R.id.Xh, 6);
        sViewsWithIds.put(R.id.Yh, 7);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public OnboardingLessIsMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets 8 slots, one more than the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OnboardingLessIsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (carbon.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // rootFrame is kept only in this class, while the base class receives the other seven
        // views in the order its constructor declares.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.clickableText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Leaves only bit 0x2 set, replacing the all-ones start value, so the first pass installs
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel) {
        // Slot 0 matches case 0 in onFieldChange. Notifications from any other slot make
        // onFieldChange return false.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel, int fieldId) {
        // Only the whole-object change (field id 0) marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 reaches a view. The 0x1 bit set when the view model changes ends the pass with
        // no view updated.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickableText.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;



        // Reading the field once into a local keeps the null check and the call on the same
        // object. Without a view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.closeCard();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
