/*
 * Binds a notification-preference layout of thirteen mapped views, a ScrollView root plus twelve
 * id'd views, to a NotificationPrefFragmentVM. The private constructor casts each slot to the type
 * the base class expects, and then invalidateAll requests the first pass. mDirtyFlags uses 0x1 for
 * a view-model change and 0x2 for a full invalidate. executeBindings only clears the flags, since
 * no view property is set from the view model. setVm only stores the view model.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;

public class FragmentNotificationPreferenceBindingImpl extends FragmentNotificationPreferenceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot from 1 to 12. Slot 0 is the root, which needs no id.
        sViewsWithIds.put(R.id.kd, 1);
        sViewsWithIds.put(R.id.A, 2);
        sViewsWithIds.put(R.id.S7, 3);
        sViewsWithIds.put(R.id.Kd, 4);
        sViewsWithIds.put(R.id.pd, 5);
        sViewsWithIds.put(R.id.vd, 6);
        sViewsWithIds.put(R.id.rf, 7);
        sViewsWithIds.put(R.id.Tb, 8);
        sViewsWithIds.put(R.id.Ld, 9);
        sViewsWithIds.put(R.id.ee, 10);
        sViewsWithIds.put(R.id.de, 11);
        sViewsWithIds.put(R.id.ea, 12);
    }

    private long mDirtyFlags = -1;
    private final ScrollView mboundView0;

    public FragmentNotificationPreferenceBindingImpl(DataBindingComponent boundComponent, View root) {
        // 13 is the root plus the twelve mapped ids. It must cover every slot index used below.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 13
                , sIncludes, sViewsWithIds));
    }

    private FragmentNotificationPreferenceBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // Slots are not in field order. For example, slot 1 becomes headerLayout and slot 9
        // becomes rootLayout, while slot 12 becomes arrowView. The single local field slot is the
        // view model, handled as case 0 in onFieldChange.
        super(boundComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[5]
                , (SwitchButton) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ProgressBar) bindings[7]
        );
        // The actual root, at slot 0, is a ScrollView kept privately. Its tag is cleared before
        // setRootTag stores this binding on it.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeVm(NotificationPrefFragmentVM Vm, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets 0x1 and returns true so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing every flag is the whole pass. hasPendingBindings then returns false until a
            // bit is set again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, replacing any leftover 0x1 bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((NotificationPrefFragmentVM) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 4 is accepted. Other ids return false.
            case 4:
                setVm((NotificationPrefFragmentVM) variable);
                return true;
        }
        return false;
    }

    public void setVm(NotificationPrefFragmentVM Vm) {
        this.viewModel = Vm;
    }
}
