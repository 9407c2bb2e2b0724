/*
 * Connects the deck 9 cover layout to CardViewDeck9CoverBinding without any variables or bound
 * expressions. The static id table gives each view a slot in a 124-entry array. mapBindings fills
 * the array from the inflated root, and the private constructor casts each slot and passes it to
 * the base constructor in field order. After construction, invalidateAll sets the single dirty bit
 * and asks for a rebind. executeBindings only clears that bit, so a binding pass changes no view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewDeck9CoverBindingImpl extends CardViewDeck9CoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to a slot from 1 to 123; slot 0 is not listed. Slots 1 to 69 feed the
     * numbered base fields, and slots 70 to 123 feed the id-named fields. For example, slot 1
     * becomes imageView5.
     */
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
        // Slot 22 is cast to LottieAnimationView and becomes lottieAnimationView.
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
        // From here the slot numbers follow the declaration order of the id-named fields. Adding a
        // view means adding an entry here, raising the array length, and adding an argument at the
        // matching position in the constructor.
        sViewsWithIds.put(R.id.btnReadAgain, 70);
        sViewsWithIds.put(R.id.containerError, 71);
        // This snake-case id fills the containerFinish field at slot 72.
        sViewsWithIds.put(R.id.container_finish, 72);
        sViewsWithIds.put(R.id.containerHeaderProgressTracker, 73);
        sViewsWithIds.put(R.id.containerRvBadges, 74);
        sViewsWithIds.put(R.id.containerStreakCounters, 75);
        sViewsWithIds.put(R.id.deck9CoverBadgesRecycler, 76);
        sViewsWithIds.put(R.id.deck9CoverCompletionButton, 77);
        sViewsWithIds.put(R.id.deck9CoverCompletionSubtitle, 78);
        sViewsWithIds.put(R.id.deck9CoverCompletionTitle, 79);
        sViewsWithIds.put(R.id.deck9CoverErrorAction, 80);
        sViewsWithIds.put(R.id.deck9CoverErrorRetry, 81);
        sViewsWithIds.put(R.id.deck9CoverReadAgainLink, 82);
        sViewsWithIds.put(R.id.deck9CoverStreakSecondaryRow, 83);
        sViewsWithIds.put(R.id.deckCoverBadgeSectionCard, 84);
        sViewsWithIds.put(R.id.deckCoverRootLayout, 85);
        sViewsWithIds.put(R.id.deckIntroCoverContentLayout, 86);
        sViewsWithIds.put(R.id.imgBadgeFaq, 87);
        sViewsWithIds.put(R.id.imgBadgeLeftArrows, 88);
        sViewsWithIds.put(R.id.imgBadgeRightArrows, 89);
        sViewsWithIds.put(R.id.imgBestStreak, 90);
        sViewsWithIds.put(R.id.imgCoverBg, 91);
        sViewsWithIds.put(R.id.imgFreezeCount, 92);
        sViewsWithIds.put(R.id.imgHeaderLogo, 93);
        sViewsWithIds.put(R.id.imgHeaderProgressCurrentMarker, 94);
        sViewsWithIds.put(R.id.imgHeaderProgressEndMarker, 95);
        sViewsWithIds.put(R.id.imgHeaderProgressStartMarker, 96);
        sViewsWithIds.put(R.id.imgReadAgainIcon, 97);
        sViewsWithIds.put(R.id.imgStreakRing, 98);
        sViewsWithIds.put(R.id.imgUpcomingBadge, 99);
        sViewsWithIds.put(R.id.rootMainCard, 100);
        sViewsWithIds.put(R.id.rvCompletedButtons, 101);
        sViewsWithIds.put(R.id.rvStreakDays, 102);
        sViewsWithIds.put(R.id.txtBadgeCollectionTitle, 103);
        sViewsWithIds.put(R.id.txtBadgeFaq, 104);
        sViewsWithIds.put(R.id.txtBestStreak, 105);
        sViewsWithIds.put(R.id.txtBtnSecondary, 106);
        sViewsWithIds.put(R.id.txtCurrentStreak, 107);
        sViewsWithIds.put(R.id.txtFreezeCount, 108);
        sViewsWithIds.put(R.id.txtHeaderSubtitle, 109);
        sViewsWithIds.put(R.id.txtHeaderTitle, 110);
        sViewsWithIds.put(R.id.txtLevelCenter, 111);
        sViewsWithIds.put(R.id.txtLevelEnd, 112);
        sViewsWithIds.put(R.id.txtLevelStart, 113);
        sViewsWithIds.put(R.id.txtStreakDaysTitle, 114);
        sViewsWithIds.put(R.id.txtStreakRingMessage, 115);
        sViewsWithIds.put(R.id.txtStreakSubtitle, 116);
        sViewsWithIds.put(R.id.txtStreakTitle, 117);
        sViewsWithIds.put(R.id.txtUpcomingBadgeName, 118);
        sViewsWithIds.put(R.id.txtUpcomingBadgeSubtitle, 119);
        sViewsWithIds.put(R.id.txtUpcomingBadgeTitle, 120);
        sViewsWithIds.put(R.id.viewBadgeDivider, 121);
        sViewsWithIds.put(R.id.viewHeaderProgressTrackBg, 122);
        sViewsWithIds.put(R.id.viewHeaderProgressTrackFill, 123);
    }

    public CardViewDeck9CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length must be larger than the highest slot, 123, so 124 is the smallest
        // length that holds every entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 124, sIncludes, sViewsWithIds));
    }
    private CardViewDeck9CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are registered, which is why onFieldChange has no
        // cases. Each cast must match the actual view class; for example, slot 69 must be a
        // Deck9IntroCardView, or construction throws ClassCastException.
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

            , (android.widget.LinearLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.LinearLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (androidx.recyclerview.widget.RecyclerView) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[120]
            , (android.view.View) bindings[121]
            , (android.view.View) bindings[122]
            , (android.view.View) bindings[123]
            );
        // questionCarousel holds slot 0. Clearing its tag removes the binding tag mapBindings
        // matched. setRootTag then links the root view to this binding so the binding can be found
        // from the view.
        this.questionCarousel.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind. The pass that follows only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit is 0x1, and the flag map below ties no view or variable to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bit, then false
            // until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing, so no variable passed to this binding
        // changes what its views show.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base constructor is 0, so no slot is registered. Every
        // call returns false, and no field change asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the same lock invalidateAll uses. An invalidateAll
        // that runs during a pass either lands before the snapshot or leaves its bit for the next
        // pass. No view is updated from the snapshot.
        long dirtyFlags = 0;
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
