/*
 * Implements the account header binding: it maps the views and an included separator layout,
 * attaches two click listeners, and routes them to the view model. The account icon calls
 * handleBackPress and the badge frame calls doNothing. A dirty-flag bitmask tracks pending work:
 * 0x1 for the separator, 0x2 for the view model and 0x4 for the one-time listener setup.
 * executeBindings takes the bits under the instance lock, wires the listeners when 0x4 is set, and
 * always lets the separator run its own pending work.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class OptionAccountHeaderBindingImpl extends OptionAccountHeaderBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Layout index 0 includes one separator layout, which is stored in bindings slot 3 and
        // bound as a LightGreySeparatorBinding.
        sIncludes.setIncludes(0, new String[] {"light_grey_separator"}, new int[] {3}, new int[] {R.layout.a4});
        sViewsWithIds = new SparseIntArray();
        // Slots 4, 5 and 6 are found by view id; they become the title text, the avatar image and
        // the chevron icon.
        sViewsWithIds.put(R.id.No, 4);
        sViewsWithIds.put(R.id.lf, 5);
        sViewsWithIds.put(R.id.qc, 6);
    }
    // views
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OptionAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array size, slots 0 to 12, which matches the highest index the next
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OptionAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is the separator binding and index 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.lorvetro.app.databinding.LightGreySeparatorBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.accountIcon.setTag(null);
        // Makes this binding the parent of the separator, so the separator's rebinds run from this
        // binding's executeBindings.
        setContainedBinding(this.separatorBinding);
        this.headerLayout.setTag(null);
        this.badgeFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in onClick2.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the listener bit; the separator is invalidated on the
                // next line, so both bindings fully rebind.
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
        // Pending work in the nested separator also counts, so a caller waiting for settled views
        // also waits for the separator.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.search.OptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lorvetro.app.ui.customView.search.OptionViewModel ViewModel) {
        // Index 1 is the view model's observer slot; passing null removes the observer of the
        // previous model.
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
                return onChangeViewModel((com.lorvetro.app.ui.customView.search.OptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(com.lorvetro.app.databinding.LightGreySeparatorBinding Separator, int fieldId) {
        // Only fieldId 0 (all properties) marks the separator bit; other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.search.OptionViewModel ViewModel, int fieldId) {
        // Same rule for the view model: only fieldId 0 sets 0x2 and asks for a rebind.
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
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x4 is set, which happens at construction and in
        // invalidateAll; replacing the view model (0x2) does not rewire them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountIcon.setOnClickListener(mCallback1);
            this.badgeFrame.setOnClickListener(mCallback2);
        }
        // Runs whatever the flags are, so the separator applies its own pending bindings in the
        // same pass.
        executeBindingsOn(separatorBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to each listener's constructor: 1 for the account icon, 2
        // for the badge frame.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.search.OptionViewModel viewModel = mViewModel;



                // The model is read once into a local, so the check and the call see the same
                // object; with no model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleBackPress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorvetro.app.ui.customView.search.OptionViewModel viewModel = mViewModel;



                // Same single read and null guard as case 1, so a badge click with no model is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.doNothing();
                }
                break;
            }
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
