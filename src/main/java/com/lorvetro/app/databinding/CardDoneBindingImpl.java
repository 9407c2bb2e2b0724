/*
 * Connects a card layout's views to a view model without driving any view from it. The constructor
 * maps twelve slots, clears the tag on the root ConstraintLayout and calls invalidateAll.
 * executeBindings then only clears the dirty flags, and setViewModel only stores the reference, so
 * no listeners or values are applied here and no click callback interface is implemented.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;

public class CardDoneBindingImpl extends CardDoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 are found by id; only slot 0, the root, is found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vb, 1);
        sViewsWithIds.put(R.id.Fj, 2);
        sViewsWithIds.put(R.id.Ki, 3);
        sViewsWithIds.put(R.id.K7, 4);
        sViewsWithIds.put(R.id.hm, 5);
        sViewsWithIds.put(R.id.gm, 6);
        sViewsWithIds.put(R.id.L7, 7);
        sViewsWithIds.put(R.id.Pi, 8);
        sViewsWithIds.put(R.id.hk, 9);
        sViewsWithIds.put(R.id.X, 10);
        sViewsWithIds.put(R.id.Ni, 11);
    }

    public CardDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes mRoot, the only view whose tag is cleared; the other casts must match the
        // view types in their slots or construction fails.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot.setTag(null);
        setRootTag(root);
        // Invalidate binding
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on any flag, so the pass only resets the flags, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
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
                // Sets bit 0x2 so hasPendingBindings is true and a pass is scheduled, though
                // executeBindings only clears it; before this first call the flags hold all bits
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DoneCardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets 0x1 and returns true and other ids return false; the flag still changes
     * no view.
     */
    private boolean onChangeViewModel(DoneCardViewModel ViewModel, int fieldId) {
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



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; other ids return false and change nothing.
        if (4 == variableId) {
            setViewModel((DoneCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DoneCardViewModel ViewModel) {
        // Stores the reference only: no observer is registered, no dirty bit is set and no rebind
        // is requested, so setting a model does not refresh the layout.
        this.mViewModel = ViewModel;
    }
}
