/*
 * Binds the time-spend onboarding card to an OnboardingCardViewModel. Three option cards highlight
 * according to the model's onboardingState value and report taps through selectTimeSpendOption,
 * and the continue button calls closeCard. A change to the model (slot 1, bit 0x2) or to
 * onboardingState (slot 0, bit 0x1) sets a dirty bit. executeBindings then recolours all three
 * options from the current state in one pass. Listeners are attached only on a full rebind (bit
 * 0x4), which the constructor triggers.
 */
package com.lorvetro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public class CardOnboardingTimeSpendBindingImpl extends CardOnboardingTimeSpendBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 11 to 19. Slots 0 to 10 hold the root and the views whose layout tags the
        // constructor clears.
        sViewsWithIds.put(R.id.d2, 11);
        sViewsWithIds.put(R.id.kc, 12);
        sViewsWithIds.put(R.id.v1, 13);
        sViewsWithIds.put(R.id.r1, 14);
        sViewsWithIds.put(R.id.Gl, 15);
        sViewsWithIds.put(R.id.Pi, 16);
        sViewsWithIds.put(R.id.hk, 17);
        sViewsWithIds.put(R.id.X, 18);
        sViewsWithIds.put(R.id.Ni, 19);
    }

    @NonNull
    private final View.OnClickListener selectSecondOptionListener;
    @NonNull
    private final View.OnClickListener continueClickListener;
    @NonNull
    private final View.OnClickListener selectThirdOptionListener;
    @NonNull
    private final View.OnClickListener selectFirstOptionListener;
    /**
     * Bit 0x1 marks an onboardingState change, 0x2 a view-model change and 0x4 a full rebind. It
     * starts as all ones until invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public CardOnboardingTimeSpendBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private CardOnboardingTimeSpendBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // Two observable slots: 0 for onboardingState and 1 for the view model.
        super(dataBindingComponent, view, 2, (ImageView) objects[18], (MaterialButton) objects[14], (MaterialButton) objects[13], (ConstraintLayout) objects[0], (TextView) objects[11], (ConstraintLayout) objects[12], (TextView) objects[19], (carbon.widget.ConstraintLayout) objects[16], (LinearLayout) objects[2], (LinearLayout) objects[5], (LinearLayout) objects[8], (TextView) objects[4], (TextView) objects[7], (TextView) objects[10], (TextView) objects[3], (TextView) objects[6], (TextView) objects[9], (ImageView) objects[17], (TextView) objects[1], (TextView) objects[15]
            , (android.widget.TextView) objects[20]
            , (android.widget.TextView) objects[21]
            , (android.widget.TextView) objects[22]
            , (android.view.View) objects[23]
            , (android.view.View) objects[24]
            , (android.view.View) objects[25]
            , (android.view.View) objects[26]
            , (android.view.View) objects[27]
            , (android.view.View) objects[28]
            , (android.view.View) objects[29]
            , (android.widget.TextView) objects[30]
            , (android.widget.TextView) objects[31]
            , (android.widget.TextView) objects[32]
            , (android.widget.TextView) objects[33]
            , (android.widget.TextView) objects[34]
            );
        // Clears the tags the layout used to locate these views during mapBindings.
        this.firstOptionCard.setTag(null);
        this.secondOptionCard.setTag(null);
        this.thirdOptionCard.setTag(null);
        this.firstOptionText.setTag(null);
        this.secondOptionText.setTag(null);
        this.thirdOptionText.setTag(null);
        this.firstOptionLabel.setTag(null);
        this.secondOptionLabel.setTag(null);
        this.thirdOptionLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(view);
        // Source ids: 1 is continue, 2 the first option, 3 the second and 4 the third, matching
        // the branches of onClick2.
        this.selectSecondOptionListener = new OnClickListener(this, 3);
        this.continueClickListener = new OnClickListener(this, 1);
        this.selectThirdOptionListener = new OnClickListener(this, 4);
        this.selectFirstOptionListener = new OnClickListener(this, 2);
        // Schedules the first pass, which both styles the options and attaches the listeners.
        this.invalidateAll();
    }

    /**
     * Reached from slot 1. Bit 0x2 makes executeBindings re-read onboardingState from the new
     * model.
     */
    private boolean onModelChanged(OnboardingCardViewModel onboardingCardViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 0 is registered to onboardingState in executeBindings, so a new selected value marks
     * bit 0x1 and triggers a recolour.
     */
    private boolean onColorStyleChanged(ObservableField observableField, int fieldId) {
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
            // Snapshot and clear under the lock, so changes arriving during the pass are kept for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingCardViewModel onboardingCardViewModel = this.viewModel;
        int firstTextColor = 0;
        int secondTextColor = 0;
        int thirdTextColor = 0;
        int firstLabelColor = 0;
        int secondLabelColor = 0;
        int thirdLabelColor = 0;
        Drawable firstCardBackground = null;
        Drawable secondCardBackground = null;
        Drawable thirdCardBackground = null;
        // Any of the three bits recomputes all nine colours and backgrounds together, since one
        // selection change affects two options at once.
        if ((flags & 0x7L) != 0) {
            ObservableField observableField = onboardingCardViewModel != null ? onboardingCardViewModel.onboardingState : null;
            // Re-registers slot 0 on each pass so that the current model's onboardingState is the
            // one observed.
            this.updateRegistration(0, observableField);
            // safeUnbox turns a missing model or null state into 0, so with no data the first
            // option shows as selected.
            int selectedOption = ViewDataBinding.safeUnbox(observableField != null ? (Integer) observableField.get() : null);
            boolean firstSelected = selectedOption == 0;
            boolean secondSelected = selectedOption == 1;
            // Example: state 1 makes only secondSelected true. A value outside 0 to 2 leaves all
            // three false, and every option uses its unselected resources.
            boolean thirdSelected = selectedOption == 2;
            if ((flags & 0x7L) != 0) {
                // These ORs only add bits above 0x7. The checks below test 0x7 and 0x4, so these
                // bits do not change which blocks run.
                flags |= firstSelected ? 0x150000L : 0xA8000L;
            }
            if ((flags & 0x7L) != 0) {
                flags |= secondSelected ? 0x1500L : 0xA80L;
            }
            if ((flags & 0x7L) != 0) {
                flags |= thirdSelected ? 0x4050L : 0x2028L;
            }
            // Each option takes the first resource when selected and the second otherwise. Text
            // and label both use R.color.x8 when selected, and the card background switches
            // between R.drawable.Y2 and R.drawable.Z2.
            firstTextColor = ViewDataBinding.getColorFromResource(this.firstOptionText, firstSelected ? R.color.x8 : R.color.o3);
            firstCardBackground = AppCompatResources.getDrawable(this.firstOptionCard.getContext(), firstSelected ? R.drawable.Y2 : R.drawable.Z2);
            firstLabelColor = ViewDataBinding.getColorFromResource(this.firstOptionLabel, firstSelected ? R.color.x8 : R.color.p3);
            secondTextColor = ViewDataBinding.getColorFromResource(this.secondOptionText, secondSelected ? R.color.x8 : R.color.o3);
            secondCardBackground = AppCompatResources.getDrawable(this.secondOptionCard.getContext(), secondSelected ? R.drawable.Y2 : R.drawable.Z2);
            secondLabelColor = ViewDataBinding.getColorFromResource(this.secondOptionLabel, secondSelected ? R.color.x8 : R.color.p3);
            thirdTextColor = ViewDataBinding.getColorFromResource(this.thirdOptionText, thirdSelected ? R.color.x8 : R.color.o3);
            thirdLabelColor = ViewDataBinding.getColorFromResource(this.thirdOptionLabel, thirdSelected ? R.color.x8 : R.color.p3);
            thirdCardBackground = AppCompatResources.getDrawable(this.thirdOptionCard.getContext(), thirdSelected ? R.drawable.Y2 : R.drawable.Z2);
        }
        // Uses the same condition as the computation above, so the zero and null defaults are
        // never applied to the views.
        if ((0x7L & flags) != 0) {
            ViewBindingAdapter.setBackground(this.firstOptionCard, firstCardBackground);
            ViewBindingAdapter.setBackground(this.secondOptionCard, secondCardBackground);
            ViewBindingAdapter.setBackground(this.thirdOptionCard, thirdCardBackground);
            this.firstOptionText.setTextColor(firstTextColor);
            this.secondOptionText.setTextColor(secondTextColor);
            this.thirdOptionText.setTextColor(thirdTextColor);
            this.firstOptionLabel.setTextColor(firstLabelColor);
            this.secondOptionLabel.setTextColor(secondLabelColor);
            this.thirdOptionLabel.setTextColor(thirdLabelColor);
        }
        // Only the full-rebind bit attaches the four listeners. They need no update when the state
        // changes, because each handler reads the model at click time.
        if ((flags & 0x4L) != 0) {
            this.firstOptionCard.setOnClickListener(this.selectFirstOptionListener);
            this.secondOptionCard.setOnClickListener(this.selectSecondOptionListener);
            this.thirdOptionCard.setOnClickListener(this.selectThirdOptionListener);
            this.continueButton.setOnClickListener(this.continueClickListener);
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
            // Assigns rather than ORs, so a full rebind replaces any earlier bits.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is onboardingState and slot 1 the view model, as registered in executeBindings
        // and setViewModel.
        switch (localFieldId) {
            case 0: {
                return this.onColorStyleChanged((ObservableField) object, fieldId);
            }
            case 1: {
                return this.onModelChanged((OnboardingCardViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Example: tapping the second option card delivers id 3 and calls
        // selectTimeSpendOption(1). Index 1 is the value that executeBindings treats as the second
        // option selected. Unknown ids are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                    OnboardingCardViewModel onboardingCardViewModel = this.viewModel;
                    if (onboardingCardViewModel != null) {
                        onboardingCardViewModel.selectTimeSpendOption(2);
                    }
                    return;
                }
                OnboardingCardViewModel onboardingCardViewModel = this.viewModel;
                if (onboardingCardViewModel != null) {
                    onboardingCardViewModel.selectTimeSpendOption(1);
                }
                return;
            }
            OnboardingCardViewModel onboardingCardViewModel = this.viewModel;
            if (onboardingCardViewModel != null) {
                onboardingCardViewModel.selectTimeSpendOption(0);
            }
            return;
        }
        // Id 1, the continue button, closes the card; nothing happens if no model is set.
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
        // Registers the model in slot 1 before storing it, so its whole-object changes reach
        // onModelChanged and set bit 0x2.
        this.updateRegistration(1, onboardingCardViewModel);
        this.viewModel = onboardingCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
