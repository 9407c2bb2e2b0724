/*
 * Binds a single-question layout that has no variables and observes nothing. mapBindings collects
 * 16 views, the root plus 15 found by id, and the private constructor hands them to the superclass
 * fields. After that each rebind only clears the dirty flags, so this binding never writes to the
 * views.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;

public class SingleQuestionViewBindingImpl extends SingleQuestionViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot number decides which superclass field gets the view: the view with R.id.y0 sits
        // in slot 9, which the constructor passes as titleText, and R.id.z0 in slot 8 becomes
        // subtitleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b3, 1);
        sViewsWithIds.put(R.id.Km, 2);
        sViewsWithIds.put(R.id.Jm, 3);
        sViewsWithIds.put(R.id.Z2, 4);
        sViewsWithIds.put(R.id.Im, 5);
        sViewsWithIds.put(R.id.Cb, 6);
        sViewsWithIds.put(R.id.nj, 7);
        sViewsWithIds.put(R.id.z0, 8);
        sViewsWithIds.put(R.id.y0, 9);
        sViewsWithIds.put(R.id.yf, 10);
        sViewsWithIds.put(R.id.btn_submission, 11);
        sViewsWithIds.put(R.id.container_question_main, 12);
        sViewsWithIds.put(R.id.layout_options, 13);
        sViewsWithIds.put(R.id.progrss_bar, 14);
        sViewsWithIds.put(R.id.text_input_comments, 15);
    }

    public SingleQuestionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SingleQuestionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is 0, and the arguments follow the superclass parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[13], (android.widget.ProgressBar) bindings[14], (android.widget.EditText) bindings[15]);
        // Clears the tag that mapBindings used to find the root.
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view value depends on a variable, so a pass only resets the flags that invalidateAll
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
