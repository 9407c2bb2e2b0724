/*
 * Binds a settings row to a SettingsItemViewModel and hosts the included separator layout as a
 * nested binding. setModel stores and registers the model, and invalidateAll and
 * hasPendingBindings also reach into the separator. Each executeBindings pass attaches the row
 * click listener on a full refresh and then runs the separator's pending bindings. A tap on the
 * row goes through mCallback1 to onClick2, which calls onItemClick on the current model.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;

public class SettingsItemViewBindingImpl extends SettingsItemViewBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: slot 1, a LinearLayout, includes the layout R.layout.j6 named
        // "warm_grey_separator", and that layout's binding lands in slot 2. Slots 3 to 5 are found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"warm_grey_separator"},
            new int[] {2},
            new int[] {com.lorvetro.app.R.layout.j6});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aa, 3);
        sViewsWithIds.put(R.id.Jd, 4);
        sViewsWithIds.put(R.id.Mo, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SettingsItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root, is the RelativeLayout row, and slot 1 is kept privately as mboundView0.
     * The 2 passed up is the count of observable slots: 0 for the separator and 1 for the model.
     */
    private SettingsItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.lorvetro.app.databinding.WarmGreySeparatorBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.row.setTag(null);
        // Links the separator binding to this one as its container.
        setContainedBinding(this.separator);
        setRootTag(root);
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full refresh; the separator is invalidated as well so its views are
                // rebuilt too.
                mDirtyFlags = 0x4L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested separator counts as pending for the row.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 returns false and leaves the model unchanged.
        boolean variableSet = true;
        // variable id 4 is the item's model
        if (4 == variableId) {
            setModel((com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel Model) {
        // Slot 1 subscribes to the model itself, so its change notifications reach onChangeModel.
        updateRegistration(1, Model);
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a new model, but executeBindings acts only on 0x4, so this schedules a
            // pass that writes no row views; the click handler picks up the model at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot 0 change sets 0x1 and a slot 1 change sets 0x2, but only for fieldId 0; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((com.lorvetro.app.databinding.WarmGreySeparatorBinding) object, fieldId);
            case 1 :
                return onChangeModel((com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(WarmGreySeparatorBinding Separator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(SettingsItemViewModel Model, int fieldId) {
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
        // The listener is attached only on a full refresh, since mCallback1 is fixed for the
        // binding's life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.row.setOnClickListener(mCallback1);
        }
        // Sits outside any mask check, so the separator's pending bindings run on every pass of
        // this row.
        androidx.databinding.ViewDataBinding.executeBindingsOn(separator);
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // sourceId is ignored because mCallback1, with id 1, is the only callback; with no model
        // set the tap does nothing.
        com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
