/*
 * Wires the views of a live-score card layout to a LiveScoreViewModel. The constructor maps the
 * inflated view tree into a slot array, hands typed views to LiveScoreView2Binding, and schedules
 * a first rebind. Bindings do work only when the full-rebind bit is set: they attach two click
 * listeners, and both route through onClick2. A header image click goes to closeCardActivity and a
 * body container click to onCardClicked. mDirtyFlags is the shared state: invalidateAll,
 * setViewModel and change callbacks set it under the instance lock, and executeBindings reads and
 * clears it under that lock. Clicks that arrive before a view model is set do nothing.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

public class LiveScoreView2BindingImpl extends LiveScoreView2Binding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slot indexes in the array built by mapBindings. Slots 0 and 1 are
     * not listed here; the constructor reads them as the body container and the header image.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.Wi, 2);
        viewIdMap.put(R.id.dj, 3);
        viewIdMap.put(R.id.j3, 4);
        viewIdMap.put(R.id.di, 5);
        viewIdMap.put(R.id.kh, 6);
        viewIdMap.put(R.id.lh, 7);
        viewIdMap.put(R.id.Yp, 8);
        viewIdMap.put(R.id.rp, 9);
        viewIdMap.put(R.id.bq, 10);
        viewIdMap.put(R.id.ym, 11);
        viewIdMap.put(R.id.Ym, 12);
        viewIdMap.put(R.id.Wp, 13);
        viewIdMap.put(R.id.Zp, 14);
    }
    /**
     * Created once in the constructor. The integer given to each listener (1 or 2) is the source
     * id that onClick2 switches on.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind. The all-ones start value keeps
     * the binding dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public LiveScoreView2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 26 slots; the private constructor indexes up to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    private LiveScoreView2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, matching the single registration id 0 used by
        // setViewModel. The casts are positional, so each slot must line up with the matching
        // LiveScoreView2Binding constructor parameter.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.headerImage.setTag(null);
        this.bodyContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings attaches the click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 is the only bit executeBindings acts on.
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
        // 4 is the variable id for the view model. Any other id returns false and changes nothing,
        // and a value of another type for id 4 fails the cast.
        if (4 == variableId) {
            setViewModel((LiveScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveScoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0 sets bit 0x1 and returns true so that a rebind is scheduled;
     * other field ids are ignored.
     */
    private boolean onViewModelChanged(LiveScoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LiveScoreViewModel ViewModel) {
        // Registers the new model under local field id 0, which is how onFieldChange later routes
        // its notifications to onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by another thread during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A model swap (0x1) needs no work here
        // because the listeners read the current model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headerImage.setOnClickListener(mCallback2);
            this.bodyContainer.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field at click time, so the model set most recently is used; with no
                // model the click does nothing.
                LiveScoreViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCardClicked();
                }
                break;
            }
            // Source id 2 is the header image listener; it closes through the current model when
            // one is set.
            case 2: {
                LiveScoreViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeCardActivity();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
