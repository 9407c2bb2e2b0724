/*
 * Connects the Deck7 cover card layout to a Deck7CoverCardViewVM so that a tap on cardLayout9
 * calls onCoverClick. Construction maps 74 view slots from the root and hands them to
 * CardViewDeck7CoverBinding in its parameter order. It then creates the single click callback and
 * calls invalidateAll, which sets dirty bit 0x2 and asks for a rebind. setVm stores the vm,
 * observes it as local field 0 and sets bit 0x1, and onChangeVm sets the same bit when the vm
 * reports property 0. executeBindings swaps the bits out under the object's lock and attaches the
 * callback only while 0x2 is present. onClick2 looks up mVm at tap time.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;

public class CardViewDeck7CoverBindingImpl extends CardViewDeck7CoverBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 73 to layout ids. Slot 0 has no entry and is cast to cardLayout9. Entries
     * 45 to 73 line up one-for-one with the last 29 fields of the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.j4, 1);
        sViewsWithIds.put(R.id.g9, 2);
        sViewsWithIds.put(R.id.X2, 3);
        sViewsWithIds.put(R.id.Y4, 4);
        sViewsWithIds.put(R.id.Un, 5);
        sViewsWithIds.put(R.id.Rn, 6);
        sViewsWithIds.put(R.id.Zo, 7);
        sViewsWithIds.put(R.id.h9, 8);
        sViewsWithIds.put(R.id.Hp, 9);
        sViewsWithIds.put(R.id.wa, 10);
        sViewsWithIds.put(R.id.P3, 11);
        sViewsWithIds.put(R.id.m4, 12);
        sViewsWithIds.put(R.id.V9, 13);
        sViewsWithIds.put(R.id.Bo, 14);
        sViewsWithIds.put(R.id.K3, 15);
        sViewsWithIds.put(R.id.wn, 16);
        sViewsWithIds.put(R.id.n9, 17);
        sViewsWithIds.put(R.id.Do, 18);
        sViewsWithIds.put(R.id.Co, 19);
        sViewsWithIds.put(R.id.X9, 20);
        sViewsWithIds.put(R.id.W9, 21);
        sViewsWithIds.put(R.id.E4, 22);
        sViewsWithIds.put(R.id.yp, 23);
        sViewsWithIds.put(R.id.dh, 24);
        sViewsWithIds.put(R.id.q4, 25);
        sViewsWithIds.put(R.id.r4, 26);
        sViewsWithIds.put(R.id.ba, 27);
        sViewsWithIds.put(R.id.Po, 28);
        sViewsWithIds.put(R.id.Oo, 29);
        sViewsWithIds.put(R.id.da, 30);
        sViewsWithIds.put(R.id.ca, 31);
        sViewsWithIds.put(R.id.ph, 32);
        sViewsWithIds.put(R.id.D4, 33);
        sViewsWithIds.put(R.id.s4, 34);
        sViewsWithIds.put(R.id.Qo, 35);
        sViewsWithIds.put(R.id.Zg, 36);
        sViewsWithIds.put(R.id.Qa, 37);
        sViewsWithIds.put(R.id.mf, 38);
        sViewsWithIds.put(R.id.H4, 39);
        sViewsWithIds.put(R.id.M2, 40);
        sViewsWithIds.put(R.id.Z8, 41);
        sViewsWithIds.put(R.id.Am, 42);
        sViewsWithIds.put(R.id.zm, 43);
        sViewsWithIds.put(R.id.I0, 44);
        sViewsWithIds.put(R.id.btnFinish, 45);
        sViewsWithIds.put(R.id.btnStart, 46);
        sViewsWithIds.put(R.id.containerBackground, 47);
        sViewsWithIds.put(R.id.containerCoverCard, 48);
        sViewsWithIds.put(R.id.container_finish, 49);
        sViewsWithIds.put(R.id.containerMainCoverCard, 50);
        sViewsWithIds.put(R.id.containerOutroCard, 51);
        sViewsWithIds.put(R.id.img_background, 52);
        sViewsWithIds.put(R.id.imgBadge, 53);
        sViewsWithIds.put(R.id.imgCoverDeck, 54);
        sViewsWithIds.put(R.id.imgOutroDeck, 55);
        sViewsWithIds.put(R.id.imgSuccess, 56);
        sViewsWithIds.put(R.id.indicatorsSecondaryComponents, 57);
        sViewsWithIds.put(R.id.rvOutroSecondaryItems, 58);
        sViewsWithIds.put(R.id.rvSecondaryItems, 59);
        sViewsWithIds.put(R.id.tvCoverDescription, 60);
        sViewsWithIds.put(R.id.tvCoverSubheading, 61);
        sViewsWithIds.put(R.id.tvCoverTag, 62);
        sViewsWithIds.put(R.id.tvEdition, 63);
        sViewsWithIds.put(R.id.tvFinishSubtitle, 64);
        sViewsWithIds.put(R.id.tvFinishTitle, 65);
        sViewsWithIds.put(R.id.tvHeaderText, 66);
        sViewsWithIds.put(R.id.tvOutroCoverInfo, 67);
        sViewsWithIds.put(R.id.tvOutroDescription, 68);
        sViewsWithIds.put(R.id.tvOutroStreakMessage, 69);
        sViewsWithIds.put(R.id.tvPublishingInfo, 70);
        sViewsWithIds.put(R.id.tvStartButton, 71);
        sViewsWithIds.put(R.id.tvStreakCount, 72);
        sViewsWithIds.put(R.id.tvStreakMessage, 73);
    }
    /**
     * One callback object, id 1, shared by every binding pass; onClick2 receives that id as
     * sourceId.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CardViewDeck7CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 74 is slot 0 plus table slots 1 to 73, one per view field in CardViewDeck7CoverBinding.
        // Adding a view needs a table entry, a larger count and a cast in the matching parameter
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private CardViewDeck7CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the vm. Each cast feeds the base constructor parameter
        // in the same position: for example, bindings[44] becomes titleText and bindings[0]
        // becomes cardLayout9.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.lorvetro.app.ui.customView.deck.card.SingleQuestionView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]

            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            );
        // Clears the tag of cardLayout9, the slot-0 view and the target of the click callback.
        this.cardLayout9.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Under the lock, so a bit set by setVm or onChangeVm on another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a pending 0x1 is dropped. This costs nothing because
            // executeBindings never tests 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // Local field 0 is the vm that setVm registers; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM) variable, bindingComponentLayoutId);
        }
        return false;
    }
    private boolean onChangeVm(com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM Vm, int fieldId) {
        // Only property id 0 marks the vm dirty; any other property returns false and leaves the
        // bits unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 4 and casts the value to Deck7CoverCardViewVM. A value of
        // another type throws ClassCastException instead of returning false.
        if (4 == variableId) {
            setVm((Deck7CoverCardViewVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Registration comes before the store so the new vm's changes reach onFieldChange as field 0.
     * Bit 0x1 is then set, property 4 announced and a rebind requested.
     */
    public void setVm(Deck7CoverCardViewVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field of the same name, so the field is reached only as
        // this.dirtyFlags. Dropping that prefix below would read and zero the local, leaving the
        // field's bits set.
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a concurrent setVm from being
        // cleared before it is seen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only 0x2 does work. Example: the constructor leaves 0x2 and setVm adds 0x1, so this pass
        // reads 0x3, and 0x3 & 0x2 = 0x2 attaches the callback. A later setVm gives 0x1, and 0x1 &
        // 0x2 = 0 attaches nothing, because onClick2 reads mVm at tap time anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardLayout9.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reading mVm once into a local keeps the null check and onCoverClick on the same object
        // even if setVm runs in between. sourceId is ignored because id 1 is the only callback.
        com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCoverClick();
        }
    }
    // 0x1L: vm changed, 0x2L: click listener still to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
