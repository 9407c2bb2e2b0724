/*
 * Concrete binding for the native image slider layout, whose only behaviour is a click handler on
 * imageTwo. The constructor maps an eleven-slot array and marks a full refresh, and the first
 * executeBindings then sets mCallback1 as imageTwo's click listener. The view model is stored and
 * observed but read only when a click arrives, so replacing it needs no rebind of the listener.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ActivityNativeImageSliderBindingImpl extends ActivityNativeImageSliderBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are located by id; slot 0, the root layoutThree, and slot 1, imageTwo, are
        // absent from this table and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.g9, 2);
        sViewsWithIds.put(R.id.Eb, 3);
        sViewsWithIds.put(R.id.rr, 4);
        sViewsWithIds.put(R.id.pr, 5);
        sViewsWithIds.put(R.id.oo, 6);
        sViewsWithIds.put(R.id.Db, 7);
        sViewsWithIds.put(R.id.mr, 8);
        sViewsWithIds.put(R.id.Ho, 9);
        sViewsWithIds.put(R.id.no, 10);
    }
    private final android.view.View.OnClickListener mCallback1;

    public ActivityNativeImageSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNativeImageSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is the view model, observed through onViewModelChanged.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (com.lorvetro.app.ui.customView.ImageGalleryViewPager) bindings[4]
            );
        this.imageTwo.setTag(null);
        this.layoutThree.setTag(null);
        setRootTag(root);
        // Built with this binding as its listener and 1 as its id, and created before
        // invalidateAll so the callback exists when the first rebind attaches it.
        mCallback1 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only one executeBindings acts on; 0x1 marks
                // a view model change.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel ViewModel) {
        // Observing the new view model under local field 0 makes an all-properties change set 0x1,
        // a bit that executeBindings does not check.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener; a later view model change leaves it as is,
        // because the click path reads this.viewModel at the moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageTwo.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        com.lorvetro.app.ui.activities.NativeImageSliderActivityViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
