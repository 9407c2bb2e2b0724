/*
 * Implements the district-selection binding: it maps the inflated views into an array, sets one
 * click listener on the district image, and forwards that click to the view model's onHomeClicked.
 * A dirty-flag bitmask drives the work. Setters and change callbacks set bits under the instance
 * lock, requestRebind schedules executeBindings, and executeBindings takes and clears the bits
 * before acting. Bit 0x1 marks the view model and bit 0x2 marks the one-time listener setup that
 * invalidateAll requests.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;

public class OnboardingSelectDistrictBindingImpl extends OnboardingSelectDistrictBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 2, 3 and 4 hold the header,
     * search input and list. Slots 0 and 1 (the root frame and the image) are found by their
     * layout tags, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.M1, 2);
        sViewsWithIds.put(R.id.th, 3);
        sViewsWithIds.put(R.id.X5, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public OnboardingSelectDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 to 4, which covers the highest index read
        // by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingSelectDistrictBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field: the view model at index 0, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (carbon.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.districtImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can be fetched from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x2 bit so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone is enough
                // because executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local bits are checked, since this layout has no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable; any other id returns false so the caller knows
        // the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel) {
        // Moves the slot-0 observer to the new model so its property changes reach onFieldChange;
        // passing null drops the old observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed; only that case marks the model dirty, and other
        // ids return false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation; a view model change (0x1) alone
        // does no view work here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.districtImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel viewModel = mViewModel;



        // mViewModel was read once into a local, so a concurrent setViewModel cannot swap it
        // between the check and the call; with a null model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onHomeClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
