/*
 * Binds the onboarding feature-selection card to an OnboardingCardViewModel. Its only behaviour is
 * that tapping actionText calls the model's closeCard. The listener is attached on a full rebind.
 * View-model changes only set a dirty bit, which the next rebind consumes without touching any
 * view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public class CardOnboardingSelectFeaturesBindingImpl extends CardOnboardingSelectFeaturesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids place views into slots 2 to 9. Slot 1 (actionText) is found through its layout tag.
        sViewsWithIds.put(R.id.A0, 2);
        sViewsWithIds.put(R.id.Wa, 3);
        sViewsWithIds.put(R.id.hl, 4);
        sViewsWithIds.put(R.id.Vl, 5);
        sViewsWithIds.put(R.id.Rk, 6);
        sViewsWithIds.put(R.id.Nk, 7);
        sViewsWithIds.put(R.id.Og, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener submitClickListener;
    /**
     * Bit 0x1 marks a view-model change and 0x2 a full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    public CardOnboardingSelectFeaturesBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Ten slots: the root at 0, actionText at 1, and id-mapped views at 2 to 9.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CardOnboardingSelectFeaturesBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // Slot order differs from parameter order; for example, slot 8 becomes featuresList and
        // slot 1 becomes actionText. Changing the id map therefore means updating these casts.
        super(dataBindingComponent, view, 1, (Button) objects[2], (ConstraintLayout) objects[3], (RecyclerView) objects[8], (TextView) objects[7], (TextView) objects[6], (TextView) objects[4], (TextView) objects[1], (TextView) objects[5]
            , (android.widget.TextView) objects[9]
            );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        // Source id 1 is the only one this card creates, so onClick2 does not check it.
        this.submitClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    private boolean onModelChanged(OnboardingCardViewModel onboardingCardViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit (0x2) attaches the listener. A model change (0x1) alone re-runs
        // nothing here.
        if ((flags & 0x2L) != 0) {
            this.actionText.setOnClickListener(this.submitClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped and only the listener step is
            // scheduled.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onModelChanged((OnboardingCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // The model is read when clicked, so a click while no model is set does nothing.
        OnboardingCardViewModel onboardingCardViewModel = this.viewModel;
        if (onboardingCardViewModel != null) {
            onboardingCardViewModel.closeCard();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 matches the notifyPropertyChanged(4) call in setViewModel. Other ids return false.
        if (4 == variableId) {
            this.setViewModel((OnboardingCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OnboardingCardViewModel onboardingCardViewModel) {
        // Slot 0 watches the new model, so whole-object changes come back through onModelChanged
        // and set bit 0x1.
        this.updateRegistration(0, onboardingCardViewModel);
        this.viewModel = onboardingCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
