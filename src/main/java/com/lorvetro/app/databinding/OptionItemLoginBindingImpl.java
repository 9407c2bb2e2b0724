/*
 * Implements the login option row binding, where the root ConstraintLayout is the single click
 * target and its clicks go to the view model's performClick. A dirty-flag bitmask tracks changes:
 * 0x1 for the separator, 0x2 for the view model and 0x4 for the one-time listener setup. Bits are
 * set under the instance lock and consumed by executeBindings after requestRebind. The included
 * separator is invalidated, checked for pending work and rebound together with this binding.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class OptionItemLoginBindingImpl extends OptionItemLoginBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(9);
        // Layout index 0 includes the separator layout into bindings slot 1.
        sIncludes.setIncludes(0, new String[] {"light_grey_separator"}, new int[] {1}, new int[] {R.layout.a4});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are found by id. Slots 2 to 4 fill the labels, with label one taken from
        // slot 3 and label two from slot 2. Slots 5 to 8 fill icons one to four in order.
        sViewsWithIds.put(R.id.Od, 2);
        sViewsWithIds.put(R.id.Id, 3);
        sViewsWithIds.put(R.id.Xh, 4);
        sViewsWithIds.put(R.id.mc, 5);
        sViewsWithIds.put(R.id.nc, 6);
        sViewsWithIds.put(R.id.oc, 7);
        sViewsWithIds.put(R.id.pc, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public OptionItemLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0, the separator at 1 and the seven id-mapped views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OptionItemLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the separator at index 0 and the view model at index 1.
        super(bindingComponent, root, 2
            , (com.lorvetro.app.databinding.LightGreySeparatorBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.separatorBinding);
        // The root is kept in its own field because it is the view that gets the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener-setup bit remains; the separator gets its own invalidateAll on
                // the next line.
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
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.OptionItemLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.OptionItemLoginViewModel ViewModel) {
        // Observer slot 1 follows the new model, so its property changes call onFieldChange with
        // localFieldId 1.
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
                return onChangeSeparator((com.lorvetro.app.databinding.LightGreySeparatorBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.OptionItemLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(com.lorvetro.app.databinding.LightGreySeparatorBinding Separator, int fieldId) {
        // Only fieldId 0 (all properties) dirties the separator bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.OptionItemLoginViewModel ViewModel, int fieldId) {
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
            // Copying and clearing inside the lock means changes made during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The root's click listener is attached only on a full invalidation; a model change alone
        // does not touch it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Always runs, so the separator rebinds in the same pass whatever this binding's flags
        // are.
        executeBindingsOn(separatorBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.customView.OptionItemLoginViewModel viewModel = mViewModel;



        // With no model set, a click on the row does nothing; the local copy keeps the check and
        // the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.performClick();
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
