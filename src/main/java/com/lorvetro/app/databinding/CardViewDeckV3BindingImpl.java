/*
 * Binds a card layout's views and routes a click on its root layout to the view model's
 * navigateBack. The constructor maps views, creates one click listener and calls invalidateAll,
 * which sets bit 0b10; executeBindings attaches the listener only when that bit is set.
 * setViewModel and change reports from the observed view model set bit 0b1 instead, which rebinds
 * without attaching the listener again. The click handler reads the view model field at click
 * time, so it follows whichever model was set last.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.discover.ScrollBar;

public class CardViewDeckV3BindingImpl extends CardViewDeckV3Binding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewIdsToIndex;
    /**
     * The root layout from slot 0; it is the only view that gets a listener.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused across rebinds.
     */
    private final View.OnClickListener clickListener;
    static {
        sViewIdsToIndex = new SparseIntArray();
        // Slots 1 to 9 come from these ids; slot 0 is the root.
        sViewIdsToIndex.put(R.id.T7, 1);
        sViewIdsToIndex.put(R.id.U7, 2);
        sViewIdsToIndex.put(R.id.vg, 3);
        sViewIdsToIndex.put(R.id.v5, 4);
        sViewIdsToIndex.put(R.id.zc, 5);
        sViewIdsToIndex.put(R.id.V7, 6);
        sViewIdsToIndex.put(R.id.W7, 7);
        sViewIdsToIndex.put(R.id.wg, 8);
        sViewIdsToIndex.put(R.id.w5, 9);
    }

    /**
     * Bit 0b1 marks a view model change and bit 0b10 a full rebind. The initial -1 has both set
     * until invalidateAll narrows it to 0b10.
     */
    private long mDirtyFlags = -1L;

    public CardViewDeckV3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedViews, sViewIdsToIndex));
    }
    private CardViewDeckV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved because setViewModel registers the view model at local
        // field 0.
        super(bindingComponent, root, 1
            , (ScrollBar) bindings[4]
            , (ScrollBar) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[5]
            , (AppRecyclerView) bindings[3]
            , (AppRecyclerView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Comes last so that rootLayout and clickListener are both set before any rebind reads
        // them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so anything flagged while the rest of
            // this method runs starts a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0b10L) != 0) {
            // For example, after the constructor the flags are 0b10, and 0b10 & 0b10 is nonzero,
            // so the listener is attached. After only setViewModel they are 0b1, and 0b1 & 0b10 is
            // 0, so this step is skipped.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending 0b1 is dropped. That changes nothing here,
            // because executeBindings acts only on 0b10.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the only one accepted; any other id returns false so the caller knows
        // nothing was set. The cast throws ClassCastException if the object is not a
        // DeckItemCoverCardView3VM.
        if (4 == variableId) {
            setViewModel((DeckItemCoverCardView3VM) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(DeckItemCoverCardView3VM ViewModel) {
        // Registers this binding as a listener on the new model at local field 0, in place of
        // whichever model held that slot before.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Uses the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel, and no other slot
                // exists.
                return onChangeViewModel((DeckItemCoverCardView3VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeckItemCoverCardView3VM ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object. A change to a single property
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View view) {
        // Read into a local once, so a concurrent setViewModel cannot null it between the check
        // and the call. With no model set, the click does nothing.
        com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM viewModel = this.viewModel;
        if ((viewModel != null)) {
            viewModel.navigateBack();
        }
    }
}
