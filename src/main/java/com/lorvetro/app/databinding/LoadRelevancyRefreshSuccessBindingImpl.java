/*
 * Binds a LoadRelevancyRefreshViewModel to a success-state card layout. It colors the root
 * background and four text views from the model's Boolean flag field, and it routes root clicks
 * back to the model. State lives in mDirtyFlags, a bit set: bit 1 means the flag field changed,
 * bit 2 means the model changed or was replaced, and bit 4 means a full rebind. Setters and change
 * callbacks set bits and request a rebind, and executeBindings later consumes them. The flag field
 * is watched as local field 0 and the model as local field 1, and onFieldChange sends each back to
 * its matching handler.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;

public class LoadRelevancyRefreshSuccessBindingImpl extends LoadRelevancyRefreshSuccessBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no binding expression to slots 5 to 14 of the array that
     * mapBindings fills; slots 0 to 4 are left for the views found by their binding tags, with the
     * root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vb, 5);
        sViewsWithIds.put(R.id.K7, 6);
        sViewsWithIds.put(R.id.hm, 7);
        sViewsWithIds.put(R.id.L7, 8);
        sViewsWithIds.put(R.id.Pi, 9);
        sViewsWithIds.put(R.id.hk, 10);
        sViewsWithIds.put(R.id.X, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.swipe_up, 14);
    }

    /**
     * The single click handler, created with callback id 1, so onClick2 is the method that
     * receives it.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;
    private final ConstraintLayout mRootView;

    public LoadRelevancyRefreshSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private LoadRelevancyRefreshSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (ImageView) objArr[11], (Group) objArr[6], (Group) objArr[8], (ImageView) objArr[5], (TextView) objArr[4], (LinearLayout) objArr[9], (ImageView) objArr[10], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[7], (TextView) objArr[1]
            , (android.widget.TextView) objArr[12]
            , (android.widget.TextView) objArr[13]
            , (android.widget.TextView) objArr[14]
            );
        // Starts with every bit set until invalidateAll below narrows the flags to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.mRootView = (ConstraintLayout) objArr[0];
        // Clears the binding tags on the root and the four colored text views once mapBindings has
        // captured them.
        this.mRootView.setTag(null);
        this.textViewOne.setTag(null);
        this.textViewTwo.setTag(null);
        this.textViewThree.setTag(null);
        this.textViewFive.setTag(null);
        setRootTag(view);
        this.mCallback = new OnClickListener(this, 1);
        // Schedules the first executeBindings with bit 4, which both computes the colors (4 lies
        // inside mask 7) and attaches the click listener.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1; only fieldId 0 sets bit 2 and returns true
     * to ask for a rebind, and any other property id is ignored.
     */
    private boolean onChangeViewModel(LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 0, the ObservableField registered in executeBindings; a change
     * to its value sets bit 1 so the colors are recomputed.
     */
    private boolean onChangeViewModelField(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textViewFiveColor;
        int textViewTwoColor;
        int textViewThreeColor;
        int textViewOneColor;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and a new rebind instead of being wiped by this pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel = this.mViewModel;
        // Mask 7 covers bits 1, 2 and 4, so a field change, a model change or a full rebind each
        // recompute the colors.
        long viewModelFlags = dirtyFlags & 7;
        int rootBackgroundColor = 0;
        if (viewModelFlags != 0) {
            ObservableField<Boolean> stateField = loadRelevancyRefreshViewModel != null ? loadRelevancyRefreshViewModel.getFlag() : null;
            // Registering slot 0 again on every pass moves the listener to the current model's
            // field, so after the model is replaced the old field's changes stop reaching this
            // binding.
            updateRegistration(0, stateField);
            // A null model, a null field or a null value all unbox to false and select the second
            // color of each pair; for example, textViewOne then gets n3 rather than r4.
            boolean fieldValue = ViewDataBinding.safeUnbox(stateField != null ? stateField.get() : null);
            if (viewModelFlags != 0) {
                dirtyFlags = fieldValue ? dirtyFlags | 5456L : dirtyFlags | 2728L;
            }
            textViewOneColor = fieldValue ? ViewDataBinding.getColorFromResource(this.textViewOne, R.color.r4) : ViewDataBinding.getColorFromResource(this.textViewOne, R.color.n3);
            textViewTwoColor = fieldValue ? ViewDataBinding.getColorFromResource(this.textViewTwo, R.color.p4) : ViewDataBinding.getColorFromResource(this.textViewTwo, R.color.o4);
            textViewThreeColor = fieldValue ? ViewDataBinding.getColorFromResource(this.textViewThree, R.color.e8) : ViewDataBinding.getColorFromResource(this.textViewThree, R.color.d8);
            rootBackgroundColor = fieldValue ? ViewDataBinding.getColorFromResource(this.mRootView, R.color.D4) : ViewDataBinding.getColorFromResource(this.mRootView, R.color.x8);
            textViewFiveColor = fieldValue ? ViewDataBinding.getColorFromResource(this.textViewFive, R.color.r4) : ViewDataBinding.getColorFromResource(this.textViewFive, R.color.q4);
        } else {
            // With none of the three bits set the colors stay 0, but they are never applied,
            // because the same mask guards the setters below.
            textViewOneColor = 0;
            textViewThreeColor = 0;
            textViewTwoColor = 0;
            textViewFiveColor = 0;
        }
        long colorFlags = dirtyFlags & 7;
        if (colorFlags != 0) {
            ViewBindingAdapter.setBackground(this.mRootView, Converters.convertColorToDrawable(rootBackgroundColor));
            this.textViewOne.setTextColor(textViewOneColor);
            this.textViewTwo.setTextColor(textViewTwoColor);
            this.textViewThree.setTextColor(textViewThreeColor);
            this.textViewFive.setTextColor(textViewFiveColor);
        }
        // The listener is attached only when bit 4 is set, which here comes from invalidateAll;
        // replacing the model sets only bit 2 and keeps the existing listener, which reads
        // mViewModel at click time.
        if ((dirtyFlags & 4) != 0) {
            this.mRootView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, leaving only bit 4, which still
            // selects every color setter through mask 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the flag field and 1 is the view model; any other id reports no change.
        if (localFieldId != 0) {
            return localFieldId != 1 ? false : onChangeViewModel((LoadRelevancyRefreshViewModel) obj, fieldId);
        }
        return onChangeViewModelField((ObservableField) obj, fieldId);
    }

    @Override // com.lorvetro.app.generated.callback.OnClickListener.Listener
    public final void onClick2(int i, View view) {
        // The callback id is ignored because mCallback is the only callback; with no model set, a
        // click does nothing.
        LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel = this.mViewModel;
        if (loadRelevancyRefreshViewModel != null) {
            loadRelevancyRefreshViewModel.cancelClickListener();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 4 is the only one handled here; returning false tells the caller the
        // variable was not applied.
        if (4 != i) {
            return false;
        }
        setViewModel((LoadRelevancyRefreshViewModel) obj);
        return true;
    }

    @Override // com.lorvetro.app.databinding.LoadRelevancyRefreshSuccessBinding
    public void setViewModel(LoadRelevancyRefreshViewModel loadRelevancyRefreshViewModel) {
        // Registering the model in slot 1 lets its later changes reach onChangeViewModel through
        // onFieldChange.
        updateRegistration(1, loadRelevancyRefreshViewModel);
        this.mViewModel = loadRelevancyRefreshViewModel;
        synchronized (this) {
            // Bit 2 alone recomputes the colors through mask 7 but does not reattach the click
            // listener.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that variable 4 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
