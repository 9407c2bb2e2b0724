/*
 * Builds the notification-preference row from an inflated tree and ties the included separator's
 * binding to it. mapBindings fills an 11-slot array, using sIncludes for the include and
 * sViewsWithIds for the other views. The separator is observed as local field 0, and invalidation,
 * pending checks and bind passes are passed on to it. This binding sets no view properties of its
 * own.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.R;

public class NotifPrefItemLayoutBindingImpl extends NotifPrefItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 includes the "warm_grey_separator" layout, whose binding goes into
        // slot 2 and is inflated from R.layout.j6.
        sIncludes.setIncludes(1, 
            new String[] {"warm_grey_separator"},
            new int[] {2},
            new int[] {R.layout.j6});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are found by id; slots 0 to 2 come from the root, the tagged container and
        // the include.
        sViewsWithIds.put(R.id.Jd, 3);
        sViewsWithIds.put(R.id.Mo, 4);
        sViewsWithIds.put(R.id.Pp, 5);
        sViewsWithIds.put(R.id.Fb, 6);
        sViewsWithIds.put(R.id.Hh, 7);
        sViewsWithIds.put(R.id.Gh, 8);
        sViewsWithIds.put(R.id.z, 9);
        sViewsWithIds.put(R.id.Nd, 10);
    }
    // views
    @NonNull
    private final LinearLayout container;

    public NotifPrefItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NotifPrefItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, is passed as the fourth view, so bottomRow and the root are the
        // same RelativeLayout; the 1 is the count of observable fields, used for the separator.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (SwitchButton) bindings[10]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (WarmGreySeparatorBinding) bindings[2]
            );
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.bottomRow.setTag(null);
        // Registers separator as local field 0, so its changes reach onFieldChange and its rebinds
        // are tracked with this binding's.
        setContainedBinding(separator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the separator, so a full refresh reaches the included layout too.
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
        // Pending work in the separator counts as pending here, even when this binding's own bits
        // are clear.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((WarmGreySeparatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(WarmGreySeparatorBinding Separator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A separator change with field id 0 becomes bit 0x1; no other field id is
                    // acted on.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are only cleared, since no view here depends on them; executeBindingsOn
            // then runs the separator's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(separator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
