/*
 * Binds a news-loading card to a NewsLoadCardViewModel. The card or a failure layout is shown
 * depending on the model's failed flag, the card background is tinted by its loadingVisible flag,
 * and clicks on the card go to onRetryClick. Observers on the model and its two ObservableBoolean
 * fields set bits in dirtyFlags. executeBindings later reads and clears those bits and redoes only
 * the view updates tied to them. The two included bindings get the same view model and run at the
 * end of each pass, so one rebind refreshes the whole card.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public class CardNewsLoadBindingImpl extends CardNewsLoadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in the view array. The include inside the root view (slot 0) is stored at slot
        // 4, and the include inside the view at slot 2 is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"news_load_failure"},
                new int[]{4},
                new int[]{R.layout.o4});
        sIncludes.setIncludes(
                2,
                new String[]{"item_news_load_shimmer"},
                new int[]{3},
                new int[]{R.layout.v3});
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.Th fills slot 5 and is passed to the base class as the
        // ShimmerFrameLayout.
        sViewsWithIds.put(R.id.Th, 5);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final View.OnClickListener retryClickListener;
    /**
     * Pending-update bits: 0x2 loadingVisible, 0x4 view model, 0x8 failed, 0x10 full rebind. It
     * starts as all ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ItemNewsLoadShimmerBinding shimmerBinding;

    public CardNewsLoadBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and returns the six-slot array that the private
        // constructor unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CardNewsLoadBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(dataBindingComponent, view, 4, (carbon.widget.FrameLayout) objects[1], (NewsLoadFailureBinding) objects[4], (LinearLayout) objects[2], (ShimmerFrameLayout) objects[5]);
        this.rootFrame = (FrameLayout) objects[0];
        // Clears the tag the layout used to locate this view during mapBindings.
        this.rootFrame.setTag(null);
        this.shimmerBinding = (ItemNewsLoadShimmerBinding) objects[3];
        setContainedBinding(this.shimmerBinding);
        this.rootLayout.setTag(null);
        setContainedBinding(this.failureBinding);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Source id 1 is the only id this card creates, so onClick2 does not branch on it.
        this.retryClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // click listener and computes every visibility and colour.
        this.invalidateAll();
    }

    private boolean onFailureStateChanged(NewsLoadFailureBinding newsLoadFailureBinding, int fieldId) {
        // Only field id 0, meaning a whole-object change, marks the binding dirty. Any other
        // property id is ignored and returns false, which is the same pattern the other handlers
        // below follow.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 2 holds the view model itself. Bit 0x4 re-reads both flags and passes the model to the
     * included bindings again.
     */
    private boolean onModelChanged(NewsLoadCardViewModel newsLoadCardViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Reached from slot 3, which executeBindings registers to the model's failed flag. It marks
     * bit 0x8, so only the visibility block re-runs.
     */
    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Reached from slot 1, the model's loadingVisible flag. Bit 0x2 re-runs only the
     * background-colour block.
     */
    private boolean onEmptyChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int failureVisibility = 0;
        int cardVisibility = 0;
        NewsLoadCardViewModel newsLoadCardViewModel = this.mViewModel;
        int backgroundColor = 0;
        // 0x1E covers bits 0x2 through 0x10, so bit 0x1 alone never reaches this block.
        if ((flags & 0x1E) != 0) {
            boolean isLoadingVisible;
            if ((flags & 0x16) != 0) {
                // With no view model the flag reads as false, so the card gets its not-loading
                // colour.
                ObservableBoolean observableBoolean = newsLoadCardViewModel != null ? newsLoadCardViewModel.loadingVisible : null;
                // Re-registers slot 1 on each pass so that the current model's ObservableBoolean
                // is the one observed.
                this.updateRegistration(1, observableBoolean);
                isLoadingVisible = observableBoolean != null ? observableBoolean.get() : false;
                long loadingFlags = 0x16L & flags;
                if (loadingFlags != 0) {
                    // Records the chosen branch in bits 0x20 or 0x40. The later checks test only
                    // bits within 0x1E, so these bits change nothing there.
                    flags = isLoadingVisible ? (flags | 0x40L) : (flags | 0x20L);
                }
                backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, isLoadingVisible ? R.color.D4 : R.color.x8);
            }
            if ((flags & 0x1C) != 0) {
                ObservableBoolean observableBoolean = newsLoadCardViewModel != null ? newsLoadCardViewModel.failed : null;
                this.updateRegistration(3, observableBoolean);
                boolean isFailed = observableBoolean != null ? observableBoolean.get() : false;
                long failedFlags = 0x1CL & flags;
                if (failedFlags != 0) {
                    flags = isFailed ? (flags | 0x500L) : (flags | 0x280L);
                }
                // Example: failed true gives failureVisibility 0 (VISIBLE) and cardVisibility 8
                // (GONE); false swaps them, so exactly one of the two layouts is shown.
                failureVisibility = isFailed ? 0 : 8;
                cardVisibility = isFailed ? 8 : 0;
            }
        }
        // Only a model change (0x4) or a full rebind (0x10) passes the model down. Flag changes
        // alone leave the children untouched.
        if ((flags & 0x14) != 0) {
            this.shimmerBinding.setViewModel(newsLoadCardViewModel);
            this.failureBinding.setViewModel(newsLoadCardViewModel);
        }
        // Only a full rebind attaches the listener, because it is a final field that never needs
        // replacing.
        if ((flags & 0x10) != 0) {
            this.rootLayout.setOnClickListener(this.retryClickListener);
        }
        if ((flags & 0x1C) != 0) {
            this.rootLayout.setVisibility(cardVisibility);
            this.failureBinding.getRoot().setVisibility(failureVisibility);
        }
        // Trace: a loadingVisible change sets 0x2, which passes 0x1E and 0x16 but not 0x1C or
        // 0x14, so only this background update runs.
        if ((flags & 0x16) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // Runs the children's pending bindings in the same pass, after they have received the view
        // model above.
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
        ViewDataBinding.executeBindingsOn(this.failureBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding does.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return this.failureBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. 0x10 alone passes every mask in executeBindings,
            // so all values are recomputed.
            this.dirtyFlags = 16;
        }
        this.shimmerBinding.invalidateAll();
        this.failureBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 1 is loadingVisible, 2 is the view
        // model, 3 is failed.
        switch (localFieldId) {
            case 0: {
                return this.onFailureStateChanged((NewsLoadFailureBinding) object, fieldId);
            }
            case 1: {
                return this.onEmptyChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onModelChanged((NewsLoadCardViewModel) object, fieldId);
            }
            case 3: {
                return this.onLoadingChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Reads the model at click time, so a click while no model is set does nothing.
        NewsLoadCardViewModel newsLoadCardViewModel = this.mViewModel;
        if (newsLoadCardViewModel != null) {
            newsLoadCardViewModel.onRetryClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the same id that setViewModel reports through notifyPropertyChanged.
        if (4 == variableId) {
            this.setViewModel((NewsLoadCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NewsLoadCardViewModel newsLoadCardViewModel) {
        // Registers the new model in slot 2 before storing it, so its whole-object changes route
        // to onModelChanged.
        this.updateRegistration(2, newsLoadCardViewModel);
        this.mViewModel = newsLoadCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
