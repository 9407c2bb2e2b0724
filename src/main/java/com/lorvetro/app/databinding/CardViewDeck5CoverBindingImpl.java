/*
 * Builds the cover card binding from an inflated view tree and keeps one click handler wired to a
 * view-model. The public constructor has mapBindings fill a 65-slot array, with views placed by
 * sViewsWithIds. The private constructor casts each slot into the matching superclass field.
 * setVm, or a change reported by the registered model through onFieldChange, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, and only
 * on the 0x2 bit attaches mCallback1 to cardPanel17, whose click calls vm.onCoverCardClick() when
 * a model is present.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.CustomButtonView;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardView;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionView;

public class CardViewDeck5CoverBindingImpl extends CardViewDeck5CoverBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null, so mapBindings handles no included layouts; sViewsWithIds gives each id a
     * slot from 1 to 64 and leaves slot 0 to be found without an id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must stay distinct and below 65, the array size passed to mapBindings,
        // so that no two views share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.dislike_button, 4);
        sViewsWithIds.put(R.id.second_like_button, 5);
        sViewsWithIds.put(R.id.first_like_button, 6);
        sViewsWithIds.put(R.id.like_button, 7);
        sViewsWithIds.put(R.id.dsButtonPanel, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.secondary_button, 10);
        sViewsWithIds.put(R.id.primary_button, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.bloodPressure, 13);
        sViewsWithIds.put(R.id.animatiBloodPressure, 14);
        sViewsWithIds.put(R.id.problem_image_view, 15);
        sViewsWithIds.put(R.id.problem_layout, 16);
        sViewsWithIds.put(R.id.problem_title, 17);
        sViewsWithIds.put(R.id.problem_desc, 18);
        sViewsWithIds.put(R.id.cause_image_view, 19);
        sViewsWithIds.put(R.id.prevention_layout, 20);
        sViewsWithIds.put(R.id.cause_title, 21);
        sViewsWithIds.put(R.id.prevention_image_view, 22);
        sViewsWithIds.put(R.id.prevention_title, 23);
        sViewsWithIds.put(R.id.lifestyle_layout, 24);
        sViewsWithIds.put(R.id.prevention_desc, 25);
        sViewsWithIds.put(R.id.lifestyle_title, 26);
        sViewsWithIds.put(R.id.imageView, 27);
        sViewsWithIds.put(R.id.lifestyle_desc, 28);
        sViewsWithIds.put(R.id.medicationLayout, 29);
        sViewsWithIds.put(R.id.lifestyle_image_view, 30);
        sViewsWithIds.put(R.id.treatment_layout, 31);
        sViewsWithIds.put(R.id.medication_desc, 32);
        sViewsWithIds.put(R.id.treatment_image_view, 33);
        sViewsWithIds.put(R.id.treatment_title, 34);
        sViewsWithIds.put(R.id.foodTitle, 35);
        sViewsWithIds.put(R.id.treatment_desc, 36);
        sViewsWithIds.put(R.id.food_image_view, 37);
        sViewsWithIds.put(R.id.tv_summary, 38);
        sViewsWithIds.put(R.id.recycle_steps, 39);
        sViewsWithIds.put(R.id.list_food_right, 40);
        sViewsWithIds.put(R.id.healthImage, 41);
        sViewsWithIds.put(R.id.healthTitle, 42);
        sViewsWithIds.put(R.id.tv_total_duration, 43);
        sViewsWithIds.put(R.id.actionButton, 44);
        sViewsWithIds.put(R.id.exercise_image_view, 45);
        sViewsWithIds.put(R.id.riskImageView, 46);
        sViewsWithIds.put(R.id.riskTitle, 47);
        sViewsWithIds.put(R.id.llRisks, 48);
        sViewsWithIds.put(R.id.pktSignup, 49);
        sViewsWithIds.put(R.id.problem_panel, 50);
        sViewsWithIds.put(R.id.message_text, 51);
        sViewsWithIds.put(R.id.info_panel, 52);
        sViewsWithIds.put(R.id.disclaimer, 53);
        sViewsWithIds.put(R.id.signup_Button, 54);
        sViewsWithIds.put(R.id.treatment_panel, 55);
        sViewsWithIds.put(R.id.divider_view2, 56);
        sViewsWithIds.put(R.id.second_card_panel, 57);
        sViewsWithIds.put(R.id.cause_panel, 58);
        sViewsWithIds.put(R.id.divider_view1, 59);
        sViewsWithIds.put(R.id.food_panel, 60);
        sViewsWithIds.put(R.id.divider_view3, 61);
        sViewsWithIds.put(R.id.lifestyle_panel, 62);
        sViewsWithIds.put(R.id.prevention_panel, 63);
        sViewsWithIds.put(R.id.intro_card_view, 64);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 65 slots cover indices 0 to 64, and the private constructor reads each of them exactly
     * once.
     */
    public CardViewDeck5CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields; its single entry, index 0, is the vm
     * used by updateRegistration and onFieldChange.
     */
    private CardViewDeck5CoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[12]
            , (TextView) bindings[39]
            , (CustomButtonView) bindings[44]
            , (ImageButton) bindings[33]
            , (TextView) bindings[56]
            , (CustomButtonView) bindings[45]
            , (TextView) bindings[49]
            , (CustomButtonView) bindings[40]
            , (CustomButtonView) bindings[41]
            , (CustomButtonView) bindings[42]
            , (TextView) bindings[62]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[43]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[59]
            , (ConstraintLayout) bindings[47]
            , (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[4]
            , (Deck5IntroCardView) bindings[64]
            , (ConstraintLayout) bindings[2]
            , (SingleQuestionView) bindings[63]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[37]
            , (ImageView) bindings[25]
            , (ImageView) bindings[31]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[16]
            , (ImageView) bindings[60]
            , (ImageView) bindings[53]
            , (ProgressBar) bindings[57]
            , (CircularProgressIndicator) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[51]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[48]
            , (TextView) bindings[55]
            , (TextView) bindings[54]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[29]
            , (TextView) bindings[61]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[58]
            , (View) bindings[50]
            );
        // cardPanel17 comes from slot 0, the one slot sViewsWithIds leaves out, and its tag is
        // cleared once mapping is done; setRootTag then tags the root with this binding.
        this.cardPanel17.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last so that mCallback1 already exists when the first pass attaches
        // it; it overwrites the all-ones field initializer with 0x2 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, not the vm bit, because executeBindings reads nothing but 0x2, so
     * that bit alone covers everything a full rebind redoes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 4, the id setVm announces, is accepted; any other id returns false to tell
     * the caller the value was ignored. A value of the wrong type fails the cast, while null
     * passes and clears vm.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (4 == variableId) {
                setVm((com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Order: register the new model as observable 0 so its change events reach Y, store it, mark
     * flag 0x1, announce property 4, then call super.requestRebind().
     */
    public void setVm(com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM Vm) {
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            // The vm bit alone reattaches nothing. Say startup consumed 0x2 and setVm later sets
            // 0x1: the next pass computes 0x1 & 0x2 = 0 and touches no view. The new model still
            // takes effect, because onClick2 reads this.vm at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the vm registered by updateRegistration(0, Vm); any other id returns
     * false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the vm bit and returns true, which lets the superclass schedule a
     * rebind; a change reported for any other field id is ignored.
     */
    private boolean onVmChanged(com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setVm that runs during this pass sets
     * fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit set by invalidateAll reaches this branch, so the listener is set at
        // startup and after each invalidateAll, and never on a vm change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardPanel17.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads this.vm once into a local so the null test and the call see the same model even if
        // setVm runs in between; with no model the click is dropped, and sourceId and the view
        // argument are unused.
        com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM vm = this.vm;
        // vm.onCoverCardClick()
        boolean vmOnCoverCardClickAndroidViewViewNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        vmOnCoverCardClickAndroidViewViewNull = vmJavaLangObjectNull;
        if (vmOnCoverCardClickAndroidViewViewNull) {

            vm.onCoverCardClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
