/*
 * Binds the region selection layout to an OnboardingCardViewModel and its observable
 * selectedRegion field. Each executeBindings pass reads the selected region and compares it with
 * Region.INDIA and Region.USA. From those two results it picks text colours for titleText and
 * subtitleText and background drawables for usaRow and nextRow. The two rows get click listeners
 * on the first pass, and onClick2 turns their clicks into selectIndia or selectUsa calls on the
 * view model set at click time.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class OnboardingRegionBindingImpl extends OnboardingRegionBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 16. Slots 0 to 4 are the tagged views (rootFrame, nextRow,
        // subtitleText, usaRow, titleText), whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M1, 5);
        sViewsWithIds.put(R.id.jl, 6);
        sViewsWithIds.put(R.id.i5, 7);
        sViewsWithIds.put(R.id.Ij, 8);
        sViewsWithIds.put(R.id.Li, 9);
        sViewsWithIds.put(R.id.L1, 10);
        sViewsWithIds.put(R.id.sq, 11);
        sViewsWithIds.put(R.id.Ma, 12);
        sViewsWithIds.put(R.id.Pi, 13);
        sViewsWithIds.put(R.id.hk, 14);
        sViewsWithIds.put(R.id.X, 15);
        sViewsWithIds.put(R.id.Ni, 16);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    public OnboardingRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OnboardingRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, in the reverse order of the other onboarding bindings:
        // slot 0 is selectedRegion and slot 1 is the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (carbon.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (carbon.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.usaRow.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.nextRow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        // usaRow gets source id 2 and nextRow id 1 in executeBindings. In onClick2, id 2 calls
        // selectIndia and id 1 calls selectUsa, so each number must stay paired with its case.
        mCallback7 = new OnClickListener(this, 1);
        // Leaves only 0x4 set. Because the 0x7 mask includes it, the first pass installs the
        // listeners and also sets colours and backgrounds for the no-selection state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel) {
        // Slot 1 must match case 1 in onFieldChange, which handles the view model; slot 0 belongs
        // to selectedRegion.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((androidx.databinding.ObservableField<com.lorvetro.core.Region>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(androidx.databinding.ObservableField<com.lorvetro.core.Region> viewModelField, int fieldId) {
        // A set(...) on selectedRegion notifies with field id 0 and sets bit 0x1; any other id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFieldIndia = false;
        android.graphics.drawable.Drawable usaRowBackground = null;
        androidx.databinding.ObservableField<com.lorvetro.core.Region> viewModelField = null;
        com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;
        com.lorvetro.core.Region viewModelFieldValue = null;
        int titleTextColor = 0;
        android.graphics.drawable.Drawable nextRowBackground = null;
        int subtitleTextColor = 0;
        boolean viewModelFieldUsa = false;

        // Any of a new selection (0x1), a new view model (0x2) or a full invalidation (0x4)
        // recomputes all four values below.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.selectedRegion
                viewModelField = viewModel.selectedRegion;
            }
            // Registers whichever selectedRegion instance the current view model holds, or null
            // when there is none, so a replaced field is followed and the old one is no longer
            // reported.
            updateRegistration(0, viewModelField);


            // With no view model or no field, the value stays null and both comparisons below are
            // false. Both text colours then fall to N0 and both backgrounds to v.
            if (viewModelField != null) {
                // read viewModel.selectedRegion.get()
                viewModelFieldValue = viewModelField.get();
            }
            // read viewModel.selectedRegion.get() == Region.INDIA
            viewModelFieldIndia = (viewModelFieldValue) == (com.lorvetro.core.Region.INDIA);
            // read viewModel.selectedRegion.get() == Region.USA
            viewModelFieldUsa = (viewModelFieldValue) == (com.lorvetro.core.Region.USA);
            // record the branches taken
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelFieldIndia) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelFieldUsa) {
                    dirtyFlags |= 0x410L;
                } else {
                    dirtyFlags |= 0x208L;
                }
            }

            // Example: with Region.INDIA selected, titleText gets color x8 and usaRow gets
            // drawable u, while subtitleText gets N0 and nextRow gets v; Region.USA gives the
            // mirror image. The comparisons use ==, so they match only those exact constants.
            // Drawables are resolved with AppCompatResources against each row's own context.
            usaRowBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(usaRow.getContext(), (viewModelFieldIndia) ? (com.lorvetro.app.R.drawable.u) : (com.lorvetro.app.R.drawable.v));
            titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(titleText, (viewModelFieldIndia) ? (com.lorvetro.app.R.color.x8) : (com.lorvetro.app.R.color.N0));
            subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, (viewModelFieldUsa) ? (com.lorvetro.app.R.color.x8) : (com.lorvetro.app.R.color.N0));
            nextRowBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(nextRow.getContext(), (viewModelFieldUsa) ? (com.lorvetro.app.R.drawable.u) : (com.lorvetro.app.R.drawable.v));
        }
        // Listeners are attached only on a pass that carries 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.usaRow.setOnClickListener(mCallback8);
            this.nextRow.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            // ViewBindingAdapter.setBackground applies the chosen drawable as the row's
            // background, replacing the previous one on every recomputing pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.usaRow, usaRowBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nextRow, nextRowBackground);
        }
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Each case copies this.viewModel into a local before the null check, so the check and the
        // call use the same object. With no view model, or a source id other than 1 or 2, the
        // click does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndia();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectUsa();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedRegion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
