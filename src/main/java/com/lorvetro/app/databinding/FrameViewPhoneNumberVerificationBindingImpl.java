/*
 * Fills the code-entry binding from a twelve-slot array. Slot 0 is the root ConstraintLayout, and
 * slots 1 to 11 come from the id table. The six consecutive slots 5 to 10 feed codeInput1 to
 * codeInput6 in order. No variables or observables exist, so a binding pass only clears the dirty
 * flag and setVariable keeps nothing.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class FrameViewPhoneNumberVerificationBindingImpl extends FrameViewPhoneNumberVerificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the order of these puts. The ids Td to Yd take slots 5 to 10, which
        // the constructor hands to the six code inputs.
        sViewsWithIds.put(R.id.A, 1);
        sViewsWithIds.put(R.id.cq, 2);
        sViewsWithIds.put(R.id.Sp, 3);
        sViewsWithIds.put(R.id.p4, 4);
        sViewsWithIds.put(R.id.Td, 5);
        sViewsWithIds.put(R.id.Ud, 6);
        sViewsWithIds.put(R.id.Vd, 7);
        sViewsWithIds.put(R.id.Wd, 8);
        sViewsWithIds.put(R.id.Xd, 9);
        sViewsWithIds.put(R.id.Yd, 10);
        sViewsWithIds.put(R.id.Q0, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public FrameViewPhoneNumberVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FrameViewPhoneNumberVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 11 (id Q0) becomes titleText, slot 2 (id cq) becomes errorText and
        // slot 3 (id Sp) becomes resendText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root view is held only here; the base class has no field for it.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then ties this binding to the root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Dirty flag 1 marks the first, empty, pass as pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial value set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable can trigger this, so it returns false.
        return false;
    }

}
