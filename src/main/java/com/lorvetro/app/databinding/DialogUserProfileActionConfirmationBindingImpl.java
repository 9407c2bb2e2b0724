/*
 * Binds a confirmation dialog layout to a UserProfileActionConfirmationBottomSheetVM by giving two
 * text views click listeners that call the view model's onNegativeClick or onPositiveClick. The
 * constructor maps seven view slots, wraps any separator views, and schedules a first pass through
 * invalidateAll, which attaches the listeners. Setting the view model only raises dirty bit 0x1,
 * because the listeners read mVm when clicked and so a new model needs no rebind. mDirtyFlags is
 * shared by the setters, the change callbacks and executeBindings under synchronized(this).
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;

public class DialogUserProfileActionConfirmationBindingImpl extends DialogUserProfileActionConfirmationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by resource id; mapBindings fills the remaining slots of the
        // seven-element array by walking the layout.
        sViewsWithIds.put(R.id.lf, 5);
        sViewsWithIds.put(R.id.mq, 6);
    }
    private final LinearLayout rootLayout;
    private final SeparatorLighterGreyBinding firstSeparator;
    private final SeparatorLighterGreyBinding secondSeparator;
    private final View.OnClickListener negativeClickListener;
    private final View.OnClickListener positiveClickListener;

    public DialogUserProfileActionConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUserProfileActionConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and it holds the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // Each separator slot is null-checked, so a missing view leaves the field null instead of
        // failing.
        this.firstSeparator = (bindings[3] != null) ? SeparatorLighterGreyBinding.bind((View) bindings[3]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondSeparator = (bindings[4] != null) ? SeparatorLighterGreyBinding.bind((View) bindings[4]) : null;
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // In onClick2, source id 2 dispatches to onNegativeClick and source id 1 to
        // onPositiveClick.
        negativeClickListener = new OnClickListener(this, 2);
        positiveClickListener = new OnClickListener(this, 1);
        // This runs after the listeners are created, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned instead of OR-ed, so the next pass sees only 0x2 and
                // reattaches both listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false.
        if (4 == variableId) {
            setVm((UserProfileActionConfirmationBottomSheetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(UserProfileActionConfirmationBottomSheetVM Vm) {
        // The new model is observed in slot 0, so its notifications reach onFieldChange as
        // localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((UserProfileActionConfirmationBottomSheetVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(UserProfileActionConfirmationBottomSheetVM Vm, int fieldId) {
        // A notification with fieldId 0 sets bit 0x1; other ids are ignored and return false.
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
        // Copying and clearing the flags under the lock keeps any bits set during the pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When only bit 0x1 is set, from setVm or onChangeVm, the listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(negativeClickListener);
            this.cancelButton.setOnClickListener(positiveClickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                UserProfileActionConfirmationBottomSheetVM vm = mVm;
                boolean vmNotNull = false;

                // Clicks that arrive before a view model is set do nothing.
                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onNegativeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                UserProfileActionConfirmationBottomSheetVM vm = mVm;
                boolean vmNotNull = false;

                vmNotNull = (vm) != (null);
                if (vmNotNull) {
                    vm.onPositiveClick();
                }
                break;
            }
        }
    }

    // 0x1: vm changed, 0x2: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
