/*
 * Binds a deck feedback question screen that has no expressions, variables or includes. The
 * binding only resolves its seven views and tracks a single dirty bit. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings just clears it, so hasPendingBindings is true only
 * from construction until the first pass.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

public class FragmentDeckFeedbackQuestionBindingImpl extends FragmentDeckFeedbackQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // With no includes, IncludedLayouts stays null. The six ids take slots 1 to 6, and slot 0
        // is the root.
        final ViewDataBinding.IncludedLayouts includedLayouts = null;
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sIncludes = includedLayouts;
        sparseIntArray.put(R.id.mh, 1);
        sViewsWithIds.put(R.id.sl, 2);
        sViewsWithIds.put(R.id.Qf, 3);
        sViewsWithIds.put(R.id.oj, 4);
        sViewsWithIds.put(R.id.s6, 5);
        sViewsWithIds.put(R.id.A1, 6);
    }

    public FragmentDeckFeedbackQuestionBindingImpl(DataBindingComponent bindingComponent,
                                                   View root) {
        // Seven slots: the root plus the six views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private FragmentDeckFeedbackQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // The 0 is the observed field count, so there are no observed fields and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (Button) bindings[6],
                (TextInputEditText) bindings[5],
                (RadioGroup) bindings[3],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[1],
                (TextInputLayout) bindings[4],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing anything, since this binding declares
        // no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass and ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
