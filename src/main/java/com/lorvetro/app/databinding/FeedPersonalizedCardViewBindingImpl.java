/*
 * Binds a personalized feed card layout to a FeedPersonalizedCardViewModel: it colors the
 * container background and three text views according to the model's shouldHighlightCat field, and
 * it forwards clicks on the container to onCardClick. Two observable slots feed the dirty bits,
 * with slot 1 watching the model (bit 0x2) and slot 0 watching its highlight field (bit 0x1),
 * while invalidateAll sets bit 0x4. executeBindings recomputes every color whenever any of these
 * bits is set, and it attaches the click listener only for bit 0x4. mDirtyFlags is shared by the
 * callbacks and the binding pass under synchronized(this).
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;

public class FeedPersonalizedCardViewBindingImpl extends FeedPersonalizedCardViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by resource id; mapBindings fills slots 0 to 3 by walking the
        // layout, with the root container at slot 0.
        sViewsWithIds.put(R.id.vb, 4);
        sViewsWithIds.put(R.id.L7, 5);
        sViewsWithIds.put(R.id.Pi, 6);
        sViewsWithIds.put(R.id.hk, 7);
        sViewsWithIds.put(R.id.X, 8);
    }
    private final View.OnClickListener cardClickListener;

    public FeedPersonalizedCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedPersonalizedCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: slot 0 for the highlight field and slot 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.vgVmContainer.setTag(null);
        this.tvVmCount.setTag(null);
        this.tvVmCreator.setTag(null);
        this.tvVmLabel.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created, and onClick2 does not check it.
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also falls inside the 0x7 mask, so the first pass both colors the views
                // and attaches the listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((FeedPersonalizedCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(FeedPersonalizedCardViewModel Vm) {
        // The model is observed in slot 1; the highlight field is registered separately during
        // executeBindings, because it can only be read from the current model.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever ObservableField the last pass registered, so a highlight
                // change reruns the color block without a new setVm.
                return onChangeVmShouldHighlightCat((ObservableField) object, fieldId);
            case 1 :
                return onChangeVm((FeedPersonalizedCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShouldHighlightCat(ObservableField<Boolean> VmShouldHighlightCat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(FeedPersonalizedCardViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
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
        FeedPersonalizedCardViewModel vm = mVm;
        int containerBackgroundColor = 0;
        int countTextColor;
        int creatorTextColor;
        int labelTextColor;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null model and a null field both leave this null, and the pass then falls back to
            // the non-highlight colors.
            ObservableField<Boolean> vmShouldHighlightCat = null;
            if (vm != null) {
                vmShouldHighlightCat = vm.getShouldHighlightCat();
            }
            // Re-registering on each pass moves observation to the field of the model currently
            // set, so a swapped-out model's field stops driving updates.
            updateRegistration(0, vmShouldHighlightCat);

            // safeUnbox turns a null Boolean into false.
            boolean shouldHighlightCat = safeUnbox(vmShouldHighlightCat != null ? vmShouldHighlightCat.get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                // record which color branch was taken
                dirtyFlags |= shouldHighlightCat ? 0x550L : 0x2a8L;
            }

            // For example, with highlight true the count text uses R.color.r4, the creator p4, the
            // background D4 and the label r4; with false they use n3, o4, x8 and q4.
            // getColorFromResource resolves each id through the given view's context.
            countTextColor = getColorFromResource(tvVmCount, shouldHighlightCat ? R.color.r4 : R.color.n3);
            creatorTextColor = getColorFromResource(tvVmCreator, shouldHighlightCat ? R.color.p4 : R.color.o4);
            containerBackgroundColor = getColorFromResource(vgVmContainer, shouldHighlightCat ? R.color.D4 : R.color.x8);
            labelTextColor = getColorFromResource(tvVmLabel, shouldHighlightCat ? R.color.r4 : R.color.q4);
        } else {
            countTextColor = 0;
            creatorTextColor = 0;
            labelTextColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The background is replaced with a plain color drawable built from the resolved
            // color.
            ViewBindingAdapter.setBackground(this.vgVmContainer, Converters.convertColorToDrawable(containerBackgroundColor));
            this.tvVmCount.setTextColor(countTextColor);
            this.tvVmCreator.setTextColor(creatorTextColor);
            this.tvVmLabel.setTextColor(labelTextColor);
        }
        // Only construction and invalidateAll set this bit, so setVm and field changes never
        // reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.vgVmContainer.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        FeedPersonalizedCardViewModel vm = mVm;
        // When no model is set, the click is ignored.
        if (vm != null) {
            vm.onCardClick();
        }
    }

    // 0x1: highlight field changed, 0x2: vm changed, 0x4: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
