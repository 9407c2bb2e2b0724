/*
 * Binds the multi-video card layout to a MultiVideoCardViewModel. The only model value it reads is
 * an ObservableField<Boolean> flag, which picks one of two color resources for the background of
 * innerLayout. The flag sits in observable slot 0 and the model in slot 1. Changes to them,
 * setViewModel and invalidateAll set bits 0x1, 0x2 and 0x4 in dirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock and reapplies the background whenever any bit was
 * set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardViewModel;
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerView;

public class MultiVideoCardViewBindingImpl extends MultiVideoCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by id, in slots 1 to 13. Slot 0, innerLayout, is not listed; it is found by its
     * binding tag, and it is the only view this class updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.n4, 1);
        sViewsWithIds.put(R.id.Qq, 2);
        sViewsWithIds.put(R.id.Lq, 3);
        sViewsWithIds.put(R.id.f, 4);
        sViewsWithIds.put(R.id.X1, 5);
        sViewsWithIds.put(R.id.Mq, 6);
        sViewsWithIds.put(R.id.Y1, 7);
        sViewsWithIds.put(R.id.Nq, 8);
        sViewsWithIds.put(R.id.Z1, 9);
        sViewsWithIds.put(R.id.Oq, 10);
        sViewsWithIds.put(R.id.a2, 11);
        sViewsWithIds.put(R.id.Pq, 12);
        sViewsWithIds.put(R.id.Kc, 13);
    }

    /**
     * Bit 0x1 is the flag, 0x2 the model and 0x4 a full refresh. The field starts at -1 until the
     * constructor calls invalidateAll, and it is guarded by the lock on this.
     */
    private long dirtyFlags = -1L;

    public MultiVideoCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, numbered 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    private MultiVideoCardViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                          @NonNull Object[] bindings) {
        // Two observable slots: 0 for the flag and 1 for the model.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[4]
                , (CardView) bindings[5]
                , (CardView) bindings[7]
                , (CardView) bindings[9]
                , (CardView) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (Button) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (MultiVideoPlayerView) bindings[6]
                , (MultiVideoPlayerView) bindings[8]
                , (MultiVideoPlayerView) bindings[10]
                , (MultiVideoPlayerView) bindings[12]
                , (TextView) bindings[2]
        );

        // Clears the tag that mapBindings used to find innerLayout.
        innerLayout.setTag(null);

        setRootTag(root);

        // The first pass paints the background before any model is set, using R.color.x8 because
        // the missing flag reads as false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x4, which falls inside the 0x7 mask, so one pass recomputes
            // the background.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onViewModelChanged(@Nullable MultiVideoCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flag is a nullable ObservableField<Boolean>. Only fieldId 0 marks bit 0x1.
     */
    private boolean onFieldChanged(@Nullable ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot numbers must match updateRegistration(0) in executeBindings and updateRegistration(1)
     * in setViewModel. The cast in slot 0 is unchecked, so any object registered there must really
     * hold a Boolean.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((MultiVideoCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the bits and clears them under the lock, so a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable MultiVideoCardViewModel viewModel = this.mViewModel;

        boolean androidxDatabindingViewDataBindingSafeUnboxBothCaseBFieldGFramisActiviesnull = false;
        int AndroidxDatabindingViewDataBindingSafeUnboxRawcontentLayoutColorFramisActiviesnull56 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Fetches the flag from the current model on every pass and registers slot 0
                // again, so a model swap moves the listener to the new model's field.
                @Nullable ObservableField<Boolean> frame = viewModel != null ? viewModel.getObservableFlag() : null;
                updateRegistration(0, frame);


                // safeUnbox turns a null field or a null value into false.
                androidxDatabindingViewDataBindingSafeUnboxBothCaseBFieldGFramisActiviesnull = safeUnbox(frame != null ? frame.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBothCaseBFieldGFramisActiviesnull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: a true flag gives color D4, while false, null or no model gives x8.
                // Both colors are resolved through the context of innerLayout.
                AndroidxDatabindingViewDataBindingSafeUnboxRawcontentLayoutColorFramisActiviesnull56 = androidxDatabindingViewDataBindingSafeUnboxBothCaseBFieldGFramisActiviesnull ? getColorFromResource(this.innerLayout, R.color.D4) : getColorFromResource(this.innerLayout, R.color.x8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The color int is wrapped into a ColorDrawable on each pass, because the background
            // takes a Drawable.
            ViewBindingAdapter.setBackground(this.innerLayout, Converters.convertColorToDrawable(AndroidxDatabindingViewDataBindingSafeUnboxRawcontentLayoutColorFramisActiviesnull56));
        }
    }
    // Setters
    @Override
    public void setViewModel(@Nullable MultiVideoCardViewModel ViewModel) {
        // Registers the new model in slot 1 before storing it, then marks 0x2 so the next pass
        // fetches the flag from this model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 4, the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((MultiVideoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
