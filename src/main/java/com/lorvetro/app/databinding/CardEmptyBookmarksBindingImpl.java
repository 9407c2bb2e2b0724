/*
 * Binds a bookmarks empty-state card to an EmptyCardViewModel; its only binding is a click on the
 * root view that forwards to the model's close handler. The constructor maps the inflated views,
 * creates the click callback and calls invalidateAll, which schedules the first executeBindings
 * pass. setModel, or a whole-object change reported by the model, sets a dirty bit and requests a
 * rebind. executeBindings clears every bit under the lock and attaches the listener only when the
 * listener bit is set. The click handler reads the model at the moment of the click.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;

public class CardEmptyBookmarksBindingImpl extends CardEmptyBookmarksBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the array that mapBindings fills, at slots 2 to 4;
     * slot 0 (the root frame) and slot 1 (the RelativeLayout) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_bookmarks_image, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Created with source id 1, the id that onClick2 receives when the root view is tapped.
     */
    private final View.OnClickListener mCallback492;
    // status bits: 0x1 model changed, 0x2 listeners need to be bound
    private long mDirtyFlags = -1L;

    public CardEmptyBookmarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root frame at 0, the RelativeLayout at 1 and the three id-mapped views
        // at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardEmptyBookmarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registration made in
        // setModel.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mRoot.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // listeners
        mCallback492 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with only the listener bit 0x2, so the first pass attaches
        // the click listener.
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
                return onChangeModel((EmptyCardViewModel) variable, bindingComponentLayoutId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object notification, marks the binding dirty; a notification for a
     * single property returns false and triggers nothing.
     */
    private boolean onChangeModel(EmptyCardViewModel Model, int fieldId) {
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
        // A model change alone (0x1) reaches this pass but sets no view, because the listener
        // reads the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRoot.setOnClickListener(mCallback492);
        }
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        EmptyCardViewModel model = mViewModel;

        // mViewModel is read at click time, so a later setModel needs no listener rebind. A null model
        // makes the click a no-op.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClose();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the id of the model variable
        if (4 == variableId) {
            setModel((EmptyCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the observer from the previous model to this one, or drops it when
     * Model is null; the flag and requestRebind then schedule a pass.
     */
    public void setModel(EmptyCardViewModel Model) {
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
