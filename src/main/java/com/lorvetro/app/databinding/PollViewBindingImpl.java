/*
 * Concrete binding for the poll card, whose layout has several root views. The constructor maps 44
 * tagged views across all roots, clears the tags of the ones it exposes and marks a full rebind.
 * Setting the view model, directly or through setVariable, sets bit 0x1 and queues a rebind.
 * executeBindings then takes the dirty bits under the lock and, when a view model is present,
 * wires the two vote bars and the share bar to it.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public class PollViewBindingImpl extends PollViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 makes the binding count as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PollViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 44 is the bindings array length, one slot for each mapped view across all roots, indexed
        // 0 to 43 in the order the super call passes them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 44, sIncludes, sViewsWithIds));
    }
    private PollViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's main root. The remaining roots are still mapped and
        // tagged through the roots array.
        super(bindingComponent, roots[0]
            , 0
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (carbon.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.view.View) bindings[43]
            );
        // Clears the markers mapBindings used to find each exposed view, leaving these tags free
        // for other code.
        this.pollBackground.setTag(null);
        this.optionOneBackground.setTag(null);
        this.optionTwoBackground.setTag(null);
        this.optionOneFill.setTag(null);
        this.optionTwoFill.setTag(null);
        this.pollImage.setTag(null);
        this.optionOneText.setTag(null);
        this.optionTwoText.setTag(null);
        this.divider.setTag(null);
        this.optionOnePercent.setTag(null);
        this.loadingProgress.setTag(null);
        this.optionTwoPercent.setTag(null);
        this.questionText.setTag(null);
        this.questionDivider.setTag(null);
        this.pollContainer.setTag(null);
        this.centerGuideline.setTag(null);
        this.resultText.setTag(null);
        this.resultDivider.setTag(null);
        this.optionOneIcon.setTag(null);
        this.optionTwoIcon.setTag(null);
        this.voteCountText.setTag(null);
        this.shareText.setTag(null);
        this.footerText.setTag(null);
        this.footerDivider.setTag(null);
        this.sourceText.setTag(null);
        // Tags every root with this binding, so binding any one of them finds this binding.
        setRootTag(roots);
        // Runs after every field is set, so the queued rebind sees a fully built binding with a
        // null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation and bit 0x1 a view-model change. Assigning
                // instead of or-ing can drop 0x1, but the 0x3 check in executeBindings accepts
                // either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id setViewModel reports through notifyPropertyChanged, so both paths refer
        // to one variable. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.PollViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before flagging it, so the rebind this queues reads the new value.
     */
    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.PollViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the variable with id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so a setViewModel racing with this rebind
        // sets a fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local, so the lambdas below keep the view model current at this pass even if
        // the field changes later.
        com.lorvetro.app.ui.customView.PollViewViewModel viewModel = this.viewModel;
        // The first option's bar votes yes, the second's no; the third bar shares the card.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Click handling: optionFiveBar calls vote(true) and optionOneBar calls vote(false).
            // With a null view model none of the three listeners is set or replaced.
            this.optionFiveBar.setOnClickListener(v -> viewModel.vote(true));
            this.optionOneBar.setOnClickListener(v -> viewModel.vote(false));
            // optionFourBar only triggers onShareClick on the same view model.
            this.optionFourBar.setOnClickListener(v -> viewModel.onShareClick());
        }
    }
}
