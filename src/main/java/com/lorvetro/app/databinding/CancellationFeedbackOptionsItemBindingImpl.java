/*
 * Binds the cancellation feedback options layout, a tree of text views, frame containers, images,
 * a button and progress bars, to the fields of its base class. The constructor runs mapBindings
 * once to collect 24 views by slot. It hands them in slot order to the superclass, clears their
 * lookup tags and schedules a first pass. The layout has no variables or observed fields, so the
 * only binding state is one dirty flag under this object's lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.lorvetro.app.databinding;

import com.lorvetro.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class CancellationFeedbackOptionsItemBindingImpl extends CancellationFeedbackOptionsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text_view id is paired with slot 23, so mapBindings puts the view found by that id
        // at index 23, which the constructor passes as the last argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 23);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CancellationFeedbackOptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 24 gives indices 0 to 23: slot 0 is the root frame, slots 1 to 22 come from
        // the layout's binding tags and slot 23 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CancellationFeedbackOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // route. Each cast must match the parameter order of the base constructor, or the wrong
        // view lands in a field or the cast fails at runtime.
        super(bindingComponent, root
            , 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags that mapBindings used to find each view leaves getTag free for other
        // code; slot 23 is not in this list.
        this.submitText.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.footerContainer.setTag(null);
        this.btnSubmission.setTag(null);
        this.layoutOptions.setTag(null);
        this.questionContainer.setTag(null);
        this.textInputComments.setTag(null);
        this.imgSelection.setTag(null);
        this.containerQuestionMain.setTag(null);
        this.progrssBar.setTag(null);
        this.containerData.setTag(null);
        this.progressBar.setTag(null);
        this.txtError.setTag(null);
        this.containerMain.setTag(null);
        this.containerFinish.setTag(null);
        this.imgCenter.setTag(null);
        this.footerText.setTag(null);
        this.layoutSteps.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        // Links this binding to the root view so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // Comes last so the rebind it requests finds a fully built binding.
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
        // Accepts any variable id without storing anything and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; zeroing the flag is what makes hasPendingBindings report false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
