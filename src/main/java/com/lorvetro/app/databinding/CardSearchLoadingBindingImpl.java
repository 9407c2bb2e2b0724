/*
 * Binds the search-loading card to a SearchLoaderCardViewModel so that taps on its error, content
 * and footer areas all ask the model to retry. The constructor maps the view tree, creates three
 * click callbacks and calls invalidateAll, and the rebind that follows attaches the callbacks
 * while bit 0x2 of dirtyFlags is set. setModel registers the model and sets bit 0x1. onClick2
 * reads mModel at tap time, so a new model needs no reattached listeners. dirtyFlags is only
 * touched inside synchronized(this).
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;

public class CardSearchLoadingBindingImpl extends CardSearchLoadingBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 4 to 8 are found by id, while slots 0 to
     * 3 are tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pf, 4);
        sViewsWithIds.put(R.id.Ki, 5);
        sViewsWithIds.put(R.id.Ka, 6);
        sViewsWithIds.put(R.id.yj, 7);
        sViewsWithIds.put(R.id.xj, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks a model change and bit 0x2 a full rebind.
     */
    private long dirtyFlags = -1;

    public CardSearchLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardSearchLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the model that setModel registers. The casts then
        // take each view from its slot, for example the ProgressBar from slot 4.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (CustomErrorView) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onClick2 switches on.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings tests only
            // 0x2, so nothing is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SearchLoaderCardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SearchLoaderCardViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed, and returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving mid-bind sets fresh bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. Example: setModel after the first bind leaves
        // dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so nothing is reattached, yet taps still reach
        // the new model through mModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.errorView.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback3);
        }
    }
    private  final View.OnClickListener mCallback3;
    private  final View.OnClickListener mCallback1;
    private  final View.OnClickListener mCallback2;

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                SearchLoaderCardViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.retry();
                }
                break;
            }
            case 1: {
                SearchLoaderCardViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.retry();
                }
                break;
            }
            case 2: {
                SearchLoaderCardViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.retry();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the model; any other id returns false to show it was not consumed.
        if (4 == variableId) {
            setModel((SearchLoaderCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(SearchLoaderCardViewModel Model) {
        // Moves the slot-0 observer from the previous model to this one; passing null only
        // unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
