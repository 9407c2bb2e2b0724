/*
 * Binds a Deck6 cover card layout to a Deck6CoverCardViewVM and sends taps on one panel to that
 * vm. The public constructor collects 57 view slots from the root through the id table and casts
 * them into the base class fields. It then creates one click callback and calls invalidateAll. A
 * long of dirty bits, guarded by the object's lock, carries pending work. invalidateAll sets 0x2,
 * while setVm or a vm property change sets 0x1. executeBindings takes and clears the bits and
 * attaches the callback to cardPanel11 only when 0x2 was set. A tap reaches onClick2, which calls
 * goToFeed on whichever vm is current.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;

public class CardViewDeck6CoverBindingImpl extends CardViewDeck6CoverBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, filling slots 1 to 56; slot 0 has no
     * entry. Every base class view field depends on this table and the cast order below using the
     * same slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.A9, 1);
        sViewsWithIds.put(R.id.P3, 2);
        sViewsWithIds.put(R.id.T9, 3);
        sViewsWithIds.put(R.id.Un, 4);
        sViewsWithIds.put(R.id.Tn, 5);
        sViewsWithIds.put(R.id.Op, 6);
        sViewsWithIds.put(R.id.la, 7);
        sViewsWithIds.put(R.id.W0, 8);
        sViewsWithIds.put(R.id.e6, 9);
        sViewsWithIds.put(R.id.Q3, 10);
        sViewsWithIds.put(R.id.X3, 11);
        sViewsWithIds.put(R.id.oq, 12);
        sViewsWithIds.put(R.id.Sa, 13);
        sViewsWithIds.put(R.id.sr, 14);
        sViewsWithIds.put(R.id.x4, 15);
        sViewsWithIds.put(R.id.lp, 16);
        sViewsWithIds.put(R.id.h6, 17);
        sViewsWithIds.put(R.id.v2, 18);
        sViewsWithIds.put(R.id.w2, 19);
        sViewsWithIds.put(R.id.Ib, 20);
        sViewsWithIds.put(R.id.ia, 21);
        sViewsWithIds.put(R.id.gp, 22);
        sViewsWithIds.put(R.id.X4, 23);
        sViewsWithIds.put(R.id.hp, 24);
        sViewsWithIds.put(R.id.ip, 25);
        sViewsWithIds.put(R.id.Jb, 26);
        sViewsWithIds.put(R.id.ja, 27);
        sViewsWithIds.put(R.id.jp, 28);
        sViewsWithIds.put(R.id.z4, 29);
        sViewsWithIds.put(R.id.ep, 30);
        sViewsWithIds.put(R.id.C5, 31);
        sViewsWithIds.put(R.id.fp, 32);
        sViewsWithIds.put(R.id.Kb, 33);
        sViewsWithIds.put(R.id.ka, 34);
        sViewsWithIds.put(R.id.kp, 35);
        sViewsWithIds.put(R.id.C0, 36);
        sViewsWithIds.put(R.id.W3, 37);
        sViewsWithIds.put(R.id.eo, 38);
        sViewsWithIds.put(R.id.f9, 39);
        sViewsWithIds.put(R.id.fo, 40);
        sViewsWithIds.put(R.id.g6, 41);
        sViewsWithIds.put(R.id.b4, 42);
        sViewsWithIds.put(R.id.ao, 43);
        sViewsWithIds.put(R.id.O0, 44);
        sViewsWithIds.put(R.id.N0, 45);
        sViewsWithIds.put(R.id.Wb, 46);
        sViewsWithIds.put(R.id.bo, 47);
        sViewsWithIds.put(R.id.zn, 48);
        sViewsWithIds.put(R.id.H0, 49);
        sViewsWithIds.put(R.id.j4, 50);
        sViewsWithIds.put(R.id.containerReadStatusSecondProgress, 51);
        sViewsWithIds.put(R.id.containerTitlesReadStatusOneNotStarted, 52);
        sViewsWithIds.put(R.id.imgCoverBg, 53);
        sViewsWithIds.put(R.id.imgLogo, 54);
        sViewsWithIds.put(R.id.indicatorsViewPagerImages, 55);
        sViewsWithIds.put(R.id.btnAccept, 56);
    }
    /**
     * Built once in the constructor with this binding as its Listener and source id 1, so every
     * binding pass attaches the same instance.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CardViewDeck6CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 57 covers slot 0 plus table slots 1 to 56, so a new table slot needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private CardViewDeck6CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the vm, registered as local field 0 in
        // setVm. The casts follow the base constructor's parameter order, not slot order. A view
        // whose real type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (carbon.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.lorvetro.app.ui.customView.deck.card.Deck4And6IntroCardView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[31]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]

            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (com.lorvetro.app.ui.customView.CustomButtonView) bindings[56]
            );
        // Clears the tag of cardPanel11, the panel that executeBindings later gives the click
        // callback.
        this.cardPanel11.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setVm, onChangeVm and executeBindings use to write the
        // bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them, which also overwrites the all-ones start
            // value. A pending 0x1 is dropped, and executeBindings never tests 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // Local field 0 is the vm registered by updateRegistration(0, Vm). Any other field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM) variable, bindingComponentLayoutId);
        }
        return false;
    }
    private boolean onChangeVm(com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM Vm, int fieldId) {
        // Only property id 0 of the vm sets bit 0x1 and returns true. Any other property returns
        // false and leaves the bits alone.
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
        // Only variable id 4 is taken. Any other id returns false with nothing stored.
        if (4 == variableId) {
            setVm((Deck6CoverCardViewVM) variable);
            return true;
        }
        return false;
    }

    /**
     * updateRegistration comes first so the new vm's property changes arrive at onFieldChange as
     * field 0. Then the vm is stored, bit 0x1 is set, property 4 is announced and a rebind is
     * requested.
     */
    public void setVm(Deck6CoverCardViewVM Vm) {
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setVm that lands during this
        // pass sets fresh bits for the next pass instead of being wiped unseen. Example: after
        // construction the bits are 0x2, and setVm makes them 0x3. This pass then reads 0x3, and
        // 0x3 & 0x2 = 0x2, so the callback is attached. A later setVm gives 0x1, and 0x1 & 0x2 =
        // 0, so nothing is attached.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener needs binding. onClick2 reads this.vm at tap time, so swapping the vm
        // needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardPanel11.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1, id 1, is the only callback here. Copying this.vm
     * into a local keeps the null check and goToFeed on one object even if setVm swaps the vm in
     * between. With no vm the tap does nothing.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.goToFeed();
        }
    }
    // 0x1L: vm changed, 0x2L: click listener still to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
