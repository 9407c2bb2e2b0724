/*
 * Binds a deck cover card layout of 24 views to a Deck8CoverCardViewVM view model and sends clicks
 * on cardLayout6 to that view model's onDeckClicked. The static id table gives each view a slot in
 * the array that mapBindings fills from the inflated root, and the private constructor casts those
 * slots into the base class fields. setViewModel observes the view model as field 0 and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under a
 * lock and attaches the click listener only when 0x2 was set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewDeck8CoverBindingImpl extends CardViewDeck8CoverBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 and 1 have no entry, so
     * mapBindings fills them from the views it finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e2, 2);
        sViewsWithIds.put(R.id.L8, 3);
        sViewsWithIds.put(R.id.Y2, 4);
        sViewsWithIds.put(R.id.an, 5);
        sViewsWithIds.put(R.id.vm, 6);
        sViewsWithIds.put(R.id.r0, 7);
        sViewsWithIds.put(R.id.N2, 8);
        sViewsWithIds.put(R.id.x0, 9);
        sViewsWithIds.put(R.id.t0, 10);
        sViewsWithIds.put(R.id.n0, 11);
        sViewsWithIds.put(R.id.p0, 12);
        sViewsWithIds.put(R.id.o0, 13);
        sViewsWithIds.put(R.id.A2, 14);
        sViewsWithIds.put(R.id.C5, 15);
        sViewsWithIds.put(R.id.um, 16);
        sViewsWithIds.put(R.id.Mm, 17);
        sViewsWithIds.put(R.id.btnExploreLogo, 18);
        sViewsWithIds.put(R.id.btnMain, 19);
        sViewsWithIds.put(R.id.containerCarousel, 20);
        sViewsWithIds.put(R.id.containerFinished, 21);
        sViewsWithIds.put(R.id.containerNotFinished, 22);
        sViewsWithIds.put(R.id.imgCoverBg, 23);
    }
    // variables
    private final android.view.View.OnClickListener mCallback1;

    public CardViewDeck8CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length must be larger than the highest slot, 23, so 24 is the smallest length
        // that holds every entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CardViewDeck8CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, which setViewModel uses as field 0. Slot 2
        // holds an included layout: it is wrapped with Deck8CarouselContentBinding.bind when the
        // view was found, and is null otherwise.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , bindings[2] != null ? Deck8CarouselContentBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]

            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            );
        // Clearing these tags removes the binding tags mapBindings matched the views by, so the
        // views' plain tags are free again.
        this.cardLayout3.setTag(null);
        this.cardLayout6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // The first binding pass after construction therefore sees bit 0x2 and wires the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces any pending 0x1 bit; executeBindings acts only on
                // 0x2, so dropping 0x1 changes nothing it does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4: variable id of the view model
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM) variable);
        }
        else {
            // Any id other than 4 returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM ViewModel) {
        // Slot 0 now observes the new view model, so its property changes reach onFieldChange with
        // localFieldId 0. Passing null removes the registration of the previous one.
        updateRegistration(0, ViewModel);
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; any other slot falls through and returns false.
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM ViewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind. Any specific field id
            // returns false, so only a change of all properties triggers one.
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
        // Bit 0x1 never leads to work here. Example: after setViewModel alone, dirtyFlags is 0x1
        // and nothing changes; after construction it is 0x2 and the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardLayout6.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.cardView.Deck8CoverCardViewVM viewModel = mVm;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // If no view model is set, the click is ignored and nothing throws.
            viewModel.onDeckClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
