package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

/**
 * Binds the deck 9 cover layout with no variables or observables. Its work is to find the 69 views
 * with ids, plus the root.
 */
public class CardViewDeck9CoverBindingImpl extends CardViewDeck9CoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.L8, 1);
        sViewsWithIds.put(R.id.mg, 2);
        sViewsWithIds.put(R.id.R2, 3);
        sViewsWithIds.put(R.id.S2, 4);
        sViewsWithIds.put(R.id.Em, 5);
        sViewsWithIds.put(R.id.O8, 6);
        sViewsWithIds.put(R.id.T2, 7);
        sViewsWithIds.put(R.id.Dm, 8);
        sViewsWithIds.put(R.id.U2, 9);
        sViewsWithIds.put(R.id.Xq, 10);
        sViewsWithIds.put(R.id.Yq, 11);
        sViewsWithIds.put(R.id.R8, 12);
        sViewsWithIds.put(R.id.P8, 13);
        sViewsWithIds.put(R.id.Q8, 14);
        sViewsWithIds.put(R.id.Hm, 15);
        sViewsWithIds.put(R.id.Fm, 16);
        sViewsWithIds.put(R.id.Gm, 17);
        sViewsWithIds.put(R.id.q3, 18);
        sViewsWithIds.put(R.id.Sm, 19);
        sViewsWithIds.put(R.id.Rm, 20);
        sViewsWithIds.put(R.id.o3, 21);
        sViewsWithIds.put(R.id.i, 22);
        sViewsWithIds.put(R.id.p3, 23);
        sViewsWithIds.put(R.id.n3, 24);
        sViewsWithIds.put(R.id.Y8, 25);
        sViewsWithIds.put(R.id.tm, 26);
        sViewsWithIds.put(R.id.Qm, 27);
        sViewsWithIds.put(R.id.t0, 28);
        sViewsWithIds.put(R.id.U8, 29);
        sViewsWithIds.put(R.id.Lm, 30);
        sViewsWithIds.put(R.id.m3, 31);
        sViewsWithIds.put(R.id.Pm, 32);
        sViewsWithIds.put(R.id.Ng, 33);
        sViewsWithIds.put(R.id.l3, 34);
        sViewsWithIds.put(R.id.z2, 35);
        sViewsWithIds.put(R.id.G8, 36);
        sViewsWithIds.put(R.id.km, 37);
        sViewsWithIds.put(R.id.Q2, 38);
        sViewsWithIds.put(R.id.N8, 39);
        sViewsWithIds.put(R.id.Bm, 40);
        sViewsWithIds.put(R.id.y2, 41);
        sViewsWithIds.put(R.id.im, 42);
        sViewsWithIds.put(R.id.D8, 43);
        sViewsWithIds.put(R.id.jm, 44);
        sViewsWithIds.put(R.id.Sq, 45);
        sViewsWithIds.put(R.id.d3, 46);
        sViewsWithIds.put(R.id.E8, 47);
        sViewsWithIds.put(R.id.tg, 48);
        sViewsWithIds.put(R.id.F8, 49);
        sViewsWithIds.put(R.id.e9, 50);
        sViewsWithIds.put(R.id.dn, 51);
        sViewsWithIds.put(R.id.bn, 52);
        sViewsWithIds.put(R.id.cn, 53);
        sViewsWithIds.put(R.id.G2, 54);
        sViewsWithIds.put(R.id.s0, 55);
        sViewsWithIds.put(R.id.ug, 56);
        sViewsWithIds.put(R.id.mm, 57);
        sViewsWithIds.put(R.id.M2, 58);
        sViewsWithIds.put(R.id.Z8, 59);
        sViewsWithIds.put(R.id.Am, 60);
        sViewsWithIds.put(R.id.zm, 61);
        sViewsWithIds.put(R.id.m0, 62);
        sViewsWithIds.put(R.id.nf, 63);
        sViewsWithIds.put(R.id.K2, 64);
        sViewsWithIds.put(R.id.W8, 65);
        sViewsWithIds.put(R.id.Nm, 66);
        sViewsWithIds.put(R.id.u0, 67);
        sViewsWithIds.put(R.id.g3, 68);
        sViewsWithIds.put(R.id.V2, 69);
    }

    public CardViewDeck9CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private CardViewDeck9CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing here is registered for change events. Each cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.TextView) bindings[62]
            , (com.lorvetro.app.ui.customView.CustomButtonView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.lorvetro.app.ui.customView.deck.card.Deck9IntroCardView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.lorvetro.app.ui.customView.deck.card.SingleQuestionView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ProgressBar) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // questionCarousel is the root. Its plain tag is cleared before setRootTag records this
        // binding on the root.
        this.questionCarousel.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the one flag this binding has.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are declared. Any id is reported as set, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every field change is ignored and none schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags is all this pass does, since no view takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
