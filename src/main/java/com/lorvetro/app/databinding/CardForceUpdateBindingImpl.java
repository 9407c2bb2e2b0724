/*
 * Binds the force-update card to a ForceUpdateCardViewModel by attaching two click listeners, one
 * on the card layout and one on the update button. Each listener calls onClick2 with its own
 * source id, and onClick2 chooses the model method from that id: 1 calls onCancelClicked and 2
 * calls onUpdateClicked. setModel and whole-model notifications only set a dirty bit and request a
 * rebind. executeBindings attaches the listeners only when the listener bit is present, and that
 * bit is set by invalidateAll in the constructor.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;

public class CardForceUpdateBindingImpl extends CardForceUpdateBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are located by id, at slots 3 and 4; the button and the card
        // layout occupy slots 2 and 1 and have no entry here.
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Source id 1, attached to cardLayout in executeBindings.
     */
    private final View.OnClickListener mCallback410;
    /**
     * Source id 2, attached to updateButton in executeBindings.
     */
    private final View.OnClickListener mCallback411;
    // status bits: 0x1 model changed, 0x2 listeners need to be bound
    private long mDirtyFlags = -1L;

    public CardForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the tags the layout left on the two bound views and the root frame.
        this.updateButton.setTag(null);
        this.cardLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // listeners
        mCallback410 = new OnClickListener(this, 1);
        mCallback411 = new OnClickListener(this, 2);
        // Sets the flags to exactly 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ForceUpdateCardViewModel) variable, bindingComponentLayoutId);
        }
        return false;
    }

    private boolean onChangeModel(ForceUpdateCardViewModel Model, int fieldId) {
        // Only fieldId 0, the whole-object notification, counts as a change; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Example: after the constructor dirtyFlags is 0x2, so both listeners are set once; a
        // later setModel yields only 0x1 and leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.updateButton.setOnClickListener(mCallback411);
            this.cardLayout.setOnClickListener(mCallback410);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Example: a tap on the update button arrives with sourceId 2 and calls onUpdateClicked;
        // an id other than 1 or 2 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ForceUpdateCardViewModel model = mModel;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCancelClicked();
                }
                break;
            }
            case 2: {
                // model
                ForceUpdateCardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onUpdateClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the model variable
        if (4 == variableId) {
            setModel((ForceUpdateCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model in slot 0 so its whole-object notifications reach onChangeModel, then
     * sets 0x1 and schedules a pass; notifyPropertyChanged(4) tells this binding's own observers
     * that variable 4 changed.
     */
    public void setModel(ForceUpdateCardViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
