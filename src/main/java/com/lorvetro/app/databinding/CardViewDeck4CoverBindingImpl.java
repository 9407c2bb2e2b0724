/*
 * Binds the deck cover card to a Deck4CoverCardViewVM and turns a click on the root layout into a
 * call to vm.openDeck(). A table maps 66 ids to slots 1 to 66, mapBindings fills a 67-slot array,
 * and the constructor casts every slot into the superclass and creates mCallback1 with this
 * binding as its Listener. setVm registers the view model in observable slot 0, stores it and sets
 * dirty bit 0x1, and onChangeVm sets the same bit. executeBindings clears the flags and attaches
 * mCallback1 to cardLayoutI only when bit 0x2 from invalidateAll is set.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets mCallback1 carry this binding and source id 1 in
 * place of a separate listener class.
 */
public class CardViewDeck4CoverBindingImpl extends CardViewDeck4CoverBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 66 ids to slots 1 to 66. Slots 40 to 66 form the second run, which feeds the trailing
     * superclass parameters in order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.A9, 1);
        sViewsWithIds.put(R.id.P3, 2);
        sViewsWithIds.put(R.id.z9, 3);
        sViewsWithIds.put(R.id.Un, 4);
        sViewsWithIds.put(R.id.Ca, 5);
        sViewsWithIds.put(R.id.Tn, 6);
        sViewsWithIds.put(R.id.La, 7);
        sViewsWithIds.put(R.id.Q3, 8);
        sViewsWithIds.put(R.id.W3, 9);
        sViewsWithIds.put(R.id.f9, 10);
        sViewsWithIds.put(R.id.eo, 11);
        sViewsWithIds.put(R.id.fo, 12);
        sViewsWithIds.put(R.id.e6, 13);
        sViewsWithIds.put(R.id.on, 14);
        sViewsWithIds.put(R.id.H0, 15);
        sViewsWithIds.put(R.id.X3, 16);
        sViewsWithIds.put(R.id.lp, 17);
        sViewsWithIds.put(R.id.u2, 18);
        sViewsWithIds.put(R.id.Ib, 19);
        sViewsWithIds.put(R.id.ia, 20);
        sViewsWithIds.put(R.id.gp, 21);
        sViewsWithIds.put(R.id.hp, 22);
        sViewsWithIds.put(R.id.ip, 23);
        sViewsWithIds.put(R.id.Jb, 24);
        sViewsWithIds.put(R.id.ja, 25);
        sViewsWithIds.put(R.id.jp, 26);
        sViewsWithIds.put(R.id.z4, 27);
        sViewsWithIds.put(R.id.ep, 28);
        sViewsWithIds.put(R.id.C5, 29);
        sViewsWithIds.put(R.id.fp, 30);
        sViewsWithIds.put(R.id.Kb, 31);
        sViewsWithIds.put(R.id.ka, 32);
        sViewsWithIds.put(R.id.kp, 33);
        sViewsWithIds.put(R.id.C0, 34);
        sViewsWithIds.put(R.id.Z3, 35);
        sViewsWithIds.put(R.id.un, 36);
        sViewsWithIds.put(R.id.qq, 37);
        sViewsWithIds.put(R.id.Ha, 38);
        sViewsWithIds.put(R.id.j4, 39);
        sViewsWithIds.put(R.id.imgCompletedStatus, 40);
        sViewsWithIds.put(R.id.imgCover, 41);
        sViewsWithIds.put(R.id.imgCoverBg, 42);
        sViewsWithIds.put(R.id.imgReadStatusFirst, 43);
        sViewsWithIds.put(R.id.imgReadStatusSecond, 44);
        sViewsWithIds.put(R.id.layoutCardBackground, 45);
        sViewsWithIds.put(R.id.layoutCover, 46);
        sViewsWithIds.put(R.id.layoutDeclineMessage, 47);
        sViewsWithIds.put(R.id.layoutFinished, 48);
        sViewsWithIds.put(R.id.layoutProgress, 49);
        sViewsWithIds.put(R.id.layoutReadStatus, 50);
        sViewsWithIds.put(R.id.layoutReadStatusFirst, 51);
        sViewsWithIds.put(R.id.layoutReadStatusSecond, 52);
        sViewsWithIds.put(R.id.txtBottomDeckCompleted, 53);
        sViewsWithIds.put(R.id.txtBtnDecline, 54);
        sViewsWithIds.put(R.id.txtCompletedSubHeading, 55);
        sViewsWithIds.put(R.id.txtDetails, 56);
        sViewsWithIds.put(R.id.txtEdition, 57);
        sViewsWithIds.put(R.id.txtFinishedHeading, 58);
        sViewsWithIds.put(R.id.txtFinishedSubHeading, 59);
        sViewsWithIds.put(R.id.txtHeading, 60);
        sViewsWithIds.put(R.id.txtInProgressSubHeading, 61);
        sViewsWithIds.put(R.id.txtProgressHeading, 62);
        sViewsWithIds.put(R.id.txtProgressSubHeading, 63);
        sViewsWithIds.put(R.id.txtStartHeading, 64);
        sViewsWithIds.put(R.id.txtStartSubHeading, 65);
        sViewsWithIds.put(R.id.txtStartSubHeadingCompleted, 66);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardViewDeck4CoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 67 slots hold the 66 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private CardViewDeck4CoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, which setVm uses as index 0. Casts follow
        // the superclass parameter order; for example, primaryButton comes from slot 34 and
        // cardLayoutI from slot 0, the root.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[18]
            , (carbon.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.lorvetro.app.ui.customView.deck.card.Deck4And6IntroCardView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[29]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[37]

            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            );
        // cardLayoutI holds the root, so this clears the root's mapping tag.
        this.cardLayoutI.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings pass attaches mCallback1 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 vm bit is replaced by 0x2. The 0x2 bit
                // is the only one executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted and routed to setVm; any other id returns false. The cast makes a
        // value of another type throw ClassCastException, while null is allowed and clears vm.
        if (4 == variableId) {
            setVm((com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM Vm) {
        // Registers Vm in observable slot 0 before storing it. Changes it reports then reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings and hasPendingBindings use.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 4, the id setVariable accepts, changed,
        // then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; every other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM Vm, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. Other ids leave the flags unchanged
        // and return false.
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
            // Copies and clears the flags under the lock, so bits set while the rest of this pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit attaches the listener. For example, after construction the flags are
        // 0x2, so the listener is set; a later setVm leaves only 0x1, which this pass clears
        // without setting the listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardLayoutI.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Reads vm once into a local, so the null check and the call use the same reference even
        // if setVm runs in between. sourceId is not read, and mCallback1 is the only callback
        // created.
        com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        // With no view model set, the click does nothing.
        if (vmJavaLangObjectNull) {
            vm.openDeck();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
