/*
 * Concrete binding for the deck card. It maps the layout's views, forwards clicks on the content
 * layout to DeckViewVM.openDeck, and observes the view model through local field slot 0. Dirty
 * bits decide what executeBindings reapplies: 0x2 reattaches the click listener, and 0x1 marks a
 * view-model change.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class DeckViewBindingImpl extends DeckViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 come from view IDs; slot 0 is the root, which becomes contentLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Vq, 1);
        sViewsWithIds.put(R.id.Tq, 2);
        sViewsWithIds.put(R.id.i0, 3);
        sViewsWithIds.put(R.id.x5, 4);
        sViewsWithIds.put(R.id.B5, 5);
        sViewsWithIds.put(R.id.I5, 6);
        sViewsWithIds.put(R.id.Hk, 7);
        sViewsWithIds.put(R.id.Il, 8);
        sViewsWithIds.put(R.id.A8, 9);
        sViewsWithIds.put(R.id.z8, 10);
        sViewsWithIds.put(R.id.y8, 11);
        sViewsWithIds.put(R.id.x8, 12);
        sViewsWithIds.put(R.id.w8, 13);
        sViewsWithIds.put(R.id.v8, 14);
    }
    private final android.view.View.OnClickListener mCallback9;

    public DeckViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus fourteen ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeckViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (carbon.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (carbon.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (carbon.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the root's tag so setRootTag can store this binding on it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick2 on each click. The listener is created before
        // invalidateAll so it exists when the first executeBindings runs.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the rebind set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 reattaches the listener. setViewModel sets 0x1, so after it the flags are
        // 0x1, 0x1 & 0x2 is 0, and the listener is left alone. That is enough because onClick2
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mCallback9);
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
            // Replaces the flags, including the initial all-ones value, with just the reattach
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other id returns false and requests no
            // rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM ViewModel) {
        // Moves the observer registration in slot 0 to the new view model, dropping any earlier
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners observing this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same reference.
        com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM viewModel = mViewModel;
            // Clicks before a view model is set do nothing.
            if ((viewModel != null)) {
                viewModel.openDeck();
            }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
