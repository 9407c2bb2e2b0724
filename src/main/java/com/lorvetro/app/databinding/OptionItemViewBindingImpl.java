/*
 * Implements the general option row binding: it maps the inflated views, binds a circular progress
 * bar and an included separator, and connects four callbacks to the view model. Clicks on the root
 * (the switchRow field) call performClick, clicks on the title or the primary icon call
 * onValueClicked, and switch changes call onSwitchToggled with the new checked state. A dirty-flag
 * bitmask (0x1 separator, 0x2 view model, 0x4 listener setup) is set under the instance lock and
 * consumed by executeBindings after requestRebind. Listeners are wired only when 0x4 is set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnCheckedChangeListener;
import com.lorvetro.app.generated.callback.OnClickListener;

public class OptionItemViewBindingImpl extends OptionItemViewBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        // Layout index 1 includes the separator layout into slot 7; slot 6 is bound separately in
        // the constructor.
        sIncludes.setIncludes(1, new String[] {"warm_grey_separator"}, new int[] {7}, new int[] {R.layout.j6});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 12 are found by id. They become the secondary icon, detail row, subtitle,
        // value text and primary row.
        sViewsWithIds.put(R.id.aa, 8);
        sViewsWithIds.put(R.id.Jd, 9);
        sViewsWithIds.put(R.id.Mo, 10);
        sViewsWithIds.put(R.id.Pp, 11);
        sViewsWithIds.put(R.id.Fb, 12);
    }
    // views
    private final CircularProgressBarBinding mboundView6;
    /**
     * Holds slot 1, the LinearLayout inside the root. The superclass's switchRow field holds the
     * root itself at slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OptionItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots, 0 to 12, which matches the highest index the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OptionItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the separator at 0 and the view model at 1. The superclass
        // fields take slots 0, 2 to 5 and 7 to 12, and slots 1 and 6 are kept by this class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.lorvetro.app.databinding.WarmGreySeparatorBinding) bindings[7]
            );
        this.iconPrimary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        Object view6 = bindings[6];
        // The null check covers an empty slot 6; bind attaches a progress-bar binding to a view
        // that already exists.
        this.mboundView6 = view6 != null ? CircularProgressBarBinding.bind((View) view6) : null;
        this.switchRow.setTag(null);
        this.toggleSwitch.setTag(null);
        this.actionRow.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.separatorBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnCheckedChangeListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener-setup bit remains; the separator is fully invalidated on the
                // next line.
                mDirtyFlags = 0x4L;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending for this row.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.OptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.OptionItemViewModel ViewModel) {
        // Observer slot 1 follows the new model; passing null removes the observer of the previous
        // model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparator((com.lorvetro.app.databinding.WarmGreySeparatorBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.OptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(com.lorvetro.app.databinding.WarmGreySeparatorBinding Separator, int fieldId) {
        // Only fieldId 0 (all properties) dirties the separator bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.OptionItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 dirties the model bit and causes a rebind.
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
            // Clearing inside the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        // On a full invalidation all four listeners are attached. The switch gets mCallback4 with
        // no InverseBindingListener, so this binding does not track its checked state as a two-way
        // value.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconPrimary.setOnClickListener(mCallback3);
            this.switchRow.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, mCallback4, (androidx.databinding.InverseBindingListener)null);
            this.titleText.setOnClickListener(mCallback2);
        }
        // Always runs, so the separator applies its pending bindings in the same pass.
        executeBindingsOn(separatorBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // sourceId selects the view: 1 for the root row, 2 for the title, 3 for the primary icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.OptionItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.performClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.OptionItemViewModel viewModel = mViewModel;



                // Cases 2 and 3 both call onValueClicked, so a click on the title and a click on
                // the primary icon have the same effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onValueClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.OptionItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onValueClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void onCheckedChanged2(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.OptionItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The new checked state callbackArg_1 is passed to the model as it is; with no model,
        // nothing is reported.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSwitchToggled(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
