/*
 * Connects the two buttons of a notification-permission card to a
 * FeedNotificationPermissionCardViewModel. The primary button calls onAllowClicked and the
 * secondary button calls onDismissClicked. Listeners are attached only on a full rebind. A
 * view-model change just marks a dirty bit and requests a rebind, since no view displays model
 * data.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;

public class CardNotificationPermissionBindingImpl extends CardNotificationPermissionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill slots 3 to 6. Slots 1 and 2, the two buttons, are located through
        // their layout tags.
        sViewsWithIds.put(R.id.M1, 3);
        sViewsWithIds.put(R.id.qd, 4);
        sViewsWithIds.put(R.id.Fj, 5);
        sViewsWithIds.put(R.id.sd, 6);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    /**
     * Bit 0x1 marks a view-model change and 0x2 a full rebind. It starts as all ones until
     * invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public CardNotificationPermissionBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: the root at 0, the two buttons at 1 and 2, and the id-mapped views at 3 to
        // 6.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private CardNotificationPermissionBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objects) {
        super(dataBindingComponent, view, 1, (RelativeLayout) objects[3], (Button) objects[1], (ImageView) objects[4], (TextView) objects[6], (Button) objects[2], (TextView) objects[5]);
        this.primaryButton.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        // Source ids 1 and 2 match the two branches in onClick2.
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    private boolean onModelChanged(FeedNotificationPermissionCardViewModel feedNotificationPermissionCardViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listeners. A view-model change (0x1) reaches
        // executeBindings but updates no view, because the handlers read the model when clicked.
        if ((flags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onModelChanged((FeedNotificationPermissionCardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Example: a tap on the secondary button arrives with id 2 and calls onDismissClicked. An
        // id other than 1 or 2 does nothing, and a null model makes either tap a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            FeedNotificationPermissionCardViewModel feedNotificationPermissionCardViewModel = this.viewModel;
            if (feedNotificationPermissionCardViewModel != null) {
                feedNotificationPermissionCardViewModel.onDismissClicked();
            }
            return;
        }
        FeedNotificationPermissionCardViewModel feedNotificationPermissionCardViewModel = this.viewModel;
        if (feedNotificationPermissionCardViewModel != null) {
            feedNotificationPermissionCardViewModel.onAllowClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the id passed to notifyPropertyChanged in setViewModel. Any other id returns
        // false, telling the caller this binding does not use that variable.
        if (4 == variableId) {
            this.setViewModel((FeedNotificationPermissionCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FeedNotificationPermissionCardViewModel feedNotificationPermissionCardViewModel) {
        // Slot 0 now observes the new model, so its whole-object changes come back through
        // onFieldChange to onModelChanged.
        this.updateRegistration(0, feedNotificationPermissionCardViewModel);
        this.viewModel = feedNotificationPermissionCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
