/*
 * Connects a share dialog layout to a ShareMagazineBottomSheetVM: three text views get click
 * listeners that forward to the view model's onDismiss, onSecondaryClick and onPrimaryClick. The
 * constructor fills a slot array of views, wraps any separator views, and calls invalidateAll so
 * the first executeBindings pass attaches the listeners. Setting or changing the view model only
 * marks the binding dirty, because the listeners read mViewModel at click time and so a swapped
 * model takes effect without reattaching anything. mDirtyFlags, guarded by synchronized(this), is
 * the state shared by the setters, the change callbacks and executeBindings.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.bottomsheet.ShareMagazineBottomSheetVM;

public class DialogShareMagazineBindingImpl extends DialogShareMagazineBinding implements OnClickListener.Listener {

    /**
     * No include metadata is given, so the separator slots are wrapped by
     * SeparatorLighterGreyBinding.bind in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by resource id, and each value is the slot the
     * view fills, here 7 and 8 of the nine-slot array built in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mq, 7);
        sViewsWithIds.put(R.id.Sn, 8);
    }
    private final LinearLayout rootLayout;
    private final SeparatorLighterGreyBinding firstSeparator;
    private final SeparatorLighterGreyBinding secondSeparator;
    private final SeparatorLighterGreyBinding thirdSeparator;
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;

    public DialogShareMagazineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-element array (indices 0 to 8) with the root at index 0, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogShareMagazineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model registered by
        // setVm.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // A separator slot may be null when that view is absent, so each one is bound only if
        // present rather than passed to bind.
        this.firstSeparator = (bindings[4] != null) ? SeparatorLighterGreyBinding.bind((View) bindings[4]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.secondSeparator = (bindings[5] != null) ? SeparatorLighterGreyBinding.bind((View) bindings[5]) : null;
        this.thirdSeparator = (bindings[6] != null) ? SeparatorLighterGreyBinding.bind((View) bindings[6]) : null;
        this.cancelText.setTag(null);
        this.twitterText.setTag(null);
        this.facebookText.setTag(null);
        setRootTag(root);
        // These integers are the source ids that onClick2 switches on: 3 calls onDismiss, 2 calls
        // onSecondaryClick and 1 calls onPrimaryClick.
        dismissClickListener = new OnClickListener(this, 3);
        secondaryClickListener = new OnClickListener(this, 2);
        primaryClickListener = new OnClickListener(this, 1);
        // This must come after the listeners are created, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, and bit 0x2 is the one executeBindings
                // checks, so the next pass reattaches all three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from setVm, even though that bit
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, the same id that setVm reports through notifyPropertyChanged;
        // returning false tells the caller the variable belongs to another layout.
        if (4 == variableId) {
            setVm((ShareMagazineBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ShareMagazineBottomSheetVM Vm) {
        // The model is registered in observable slot 0, replacing any earlier one, so its change
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mViewModel = Vm;
        synchronized(this) {
            // Bit 0x1 only schedules a pass; executeBindings reads nothing from it, because clicks
            // read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ShareMagazineBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ShareMagazineBottomSheetVM Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty; notifications for other property ids return
        // false and schedule nothing.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only when bit 0x2 is set, which happens on construction and in
        // invalidateAll; a pass triggered solely by setVm or onChangeVm (bit 0x1) leaves the
        // listeners untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(dismissClickListener);
            this.twitterText.setOnClickListener(secondaryClickListener);
            this.facebookText.setOnClickListener(primaryClickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                ShareMagazineBottomSheetVM vm = mViewModel;
                boolean vmNotNull = false;

                // When no view model is set, the click is ignored.
                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ShareMagazineBottomSheetVM vm = mViewModel;
                boolean vmNotNull = false;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onSecondaryClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ShareMagazineBottomSheetVM vm = mViewModel;
                boolean vmNotNull = false;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onPrimaryClick();
                }
                break;
            }
        }
    }

    // 0x1: vm changed, 0x2: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
