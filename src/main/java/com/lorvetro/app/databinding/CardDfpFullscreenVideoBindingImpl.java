/*
 * Builds the fullscreen video card binding from an inflated root view and routes clicks on it to
 * the bound view model. The public constructor collects the views into an array, and the private
 * one casts them into the base fields and creates two click listeners, each tagged with a source
 * id. A long of dirty flags, guarded by synchronizing on the binding, records what changed: bit
 * 0x1 for a new or changed view model and bit 0x2 for a full invalidation. executeBindings
 * consumes the flags and acts only on bit 0x2, attaching the listeners.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

public class CardDfpFullscreenVideoBindingImpl extends CardDfpFullscreenVideoBinding implements
        OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot in the bindings array; slots 3 to 8 filled here must
        // agree with the casts in the private constructor, for example slot 3 becoming the
        // CustomCardWebView.
        sViewsWithIds.put(R.id.Gr, 3);
        sViewsWithIds.put(R.id.yc, 4);
        sViewsWithIds.put(R.id.ei, 5);
        sViewsWithIds.put(R.id.mi, 6);
        sViewsWithIds.put(R.id.T, 7);
        sViewsWithIds.put(R.id.gd, 8);
    }

    // views
    private final FrameLayout mboundView0;

    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    // State
    private long mDirtyFlags = -1L;

    public CardDfpFullscreenVideoBindingImpl(DataBindingComponent bindingComponent,
                                             View root) {
        // The array has 9 slots: 0 is the root FrameLayout, 1 and 2 are the clickable layout and
        // action text, and 3 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardDfpFullscreenVideoBindingImpl(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[7],
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (FrameLayout) bindings[4],
                (NonSkippableViewLayout) bindings[8],
                (FrameLayout) bindings[5],
                (ImageView) bindings[6],
                (CustomCardWebView) bindings[3]);

        // The two clickable views and the root container have their tags reset to null once they
        // are located.
        this.clickableLayout.setTag(null);
        this.actionText.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // listeners
        mClickListener1 = new OnClickListener(this, 1);
        // Source ids 1 and 2 decide which branch of onClick2 runs: 1 for the clickable layout, 2
        // for the action text.
        mClickListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 0x1; bit 0x2 alone is enough for
            // executeBindings to reattach both listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns {@code true} if at least one data changed recently and is still being processed.
     * If {@code false} is returned, then no data changed, or all the changes have been published.
     *
     * @return Whether the data has changed and not all the changes have been published.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; slot 0 is the only one used, and
        // it holds the view model.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DFPFullScreenVideoCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (4 == variableId) {
            setFullscreenViewModel((DFPFullScreenVideoCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFullscreenViewModel(DFPFullScreenVideoCardViewModel viewModel) {
        // Registering in slot 0 replaces any earlier observed view model, so property changes on
        // the old one no longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving during the
            // rest of this method sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is never checked here, so binding a new view model only sets a flag; listeners
        // attached after invalidateAll stay valid because onClick2 looks up this.viewModel on
        // every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableLayout.setOnClickListener(mClickListener1);
            this.actionText.setOnClickListener(mClickListener2);
        }
    }

    @Override public final void onClick2(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // Reading the field into a local once keeps the null check and the call on the
                // same object, even if the setter runs in between.
                DFPFullScreenVideoCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                        viewModel.onContentClicked();
                }
                break;
            case 2:
                DFPFullScreenVideoCardViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                        viewModel2.onCtaClicked();
                }
                break;
        }
    }

    private boolean onChangeViewModel(DFPFullScreenVideoCardViewModel object, int fieldId) {
        // Only fieldId 0 marks the view model dirty and returns true; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
