/*
 * Binds a content screen's 13-slot view hierarchy to a PreferenceManager. It sets the shimmer
 * layout's background for night or day mode and passes the manager on to the included shimmer
 * item. State lives in mDirtyFlags: setters and observer callbacks set bits under the instance
 * lock, and requestRebind schedules a pass. executeBindings takes and clears the bits, applies the
 * preference-driven values only when bit 0x4 or 0x8 is set, then runs the three included bindings.
 * The two observed includes, the new-feed button and the toast, use local field ids 0 and 1.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import carbon.widget.ConstraintLayout;
import carbon.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.customView.PullRefreshLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBar;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsView;

/**
 * Data-binding implementation with 13 view slots, two observed included bindings and one variable,
 * preferenceManager.
 */
public class FragmentContentBindingImpl extends FragmentContentBinding {

    /**
     * Shared by all instances and read only by mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included shimmer item from slot 4. It receives the preference manager in
     * executeBindings and is checked, invalidated and executed together with the other two
     * includes.
     */
    private final ItemNewsShimmerBinding mboundView2;
    /**
     * Bits: 0x1 new-feed button changed, 0x2 toast changed, 0x4 preference manager set, 0x8 full
     * invalidation. It starts at -1 (all bits set) until the constructor's invalidateAll replaces
     * it with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the 13 slots. Slot 2 holds one include, placed in slot 4. Slot 3 holds two
        // includes, placed in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"item_news_shimmer"}, new int[]{4}, new int[]{R.layout.w3});
        sIncludes.setIncludes(3, new String[]{"new_feed_button", "toast"}, new int[]{
                5, 6}, new int[]{R.layout.m4, R.layout.E5});
        // Views that have ids but no expressions take slots 7 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Rh, 7);
        sViewsWithIds.put(R.id.Jf, 8);
        sViewsWithIds.put(R.id.b2, 9);
        sViewsWithIds.put(R.id.b8, 10);
        sViewsWithIds.put(R.id.S6, 11);
        sViewsWithIds.put(R.id.overlay_container, 12);
    }

    public FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-entry array. The indexes must match the static tables and the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type its field expects, so a layout whose view at an index has
     * another type fails here with ClassCastException. The 2 passed to super is the number of
     * observed fields and matches the two onFieldChange cases.
     */
    private FragmentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (VerticalViewPagerFixed) bindings[9]
                , (RelativeLayout) bindings[3]
                , (FeedProgressBar) bindings[11]
                , (HeaderTopicsView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (NewFeedButtonBinding) bindings[5]
                , (PullRefreshLayout) bindings[8]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (ShimmerFrameLayout) bindings[1]
                , (ToastBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[12]
        );
        this.shimmerLayout.setTag("CONTENT");
        this.headerTopics.setTag(null);
        this.mboundView2 = (ItemNewsShimmerBinding) bindings[4];
        // Links each include to this binding; together the three calls cover slots 4, 5 and 6.
        setContainedBinding(mboundView2);
        setContainedBinding(this.newFeedButton);
        this.linearContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.toastBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock. The includes are asked after the lock is released,
        // in the order shimmer item, new-feed button, toast, stopping at the first one that has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (newFeedButton.hasPendingBindings()) {
            return true;
        }
        if (toastBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 8. That value alone
            // passes the 0xc test in executeBindings, so every preference-driven value is
            // reapplied.
            mDirtyFlags = 8;
        }
        // Each include is invalidated too, so a full rebind also reaches their views.
        mboundView2.invalidateAll();
        newFeedButton.invalidateAll();
        toastBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the new-feed button and 1 is the toast, the two observed fields
        // declared to super.
        switch (localFieldId) {
            case 0:
                return onChangeNewFeedButton((NewFeedButtonBinding) object, fieldId);
            case 1:
                return onChangeToast((ToastBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewFeedButton(NewFeedButtonBinding newFeedButton, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToast(ToastBinding toast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (2 == variableId) {
            setPreferenceManager((PreferenceManager) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPreferenceManager(PreferenceManager PreferenceManager) {
        this.mPreferenceManager = PreferenceManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property 2 to observers of this binding before scheduling the rebind; the new
        // manager is read on the next executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a bit set during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferenceManager preferenceManager = mPreferenceManager;
        int nightMode = 0;
        int shimmerBackgroundColor = 0;

        // 0xc is 0x4 | 0x8, so values are recomputed only after setPreferenceManager or
        // invalidateAll. Example: after invalidateAll the flags are 8, and 8 & 0xc is 8, so the
        // branch runs. A toast-only change leaves 0x2, and 0x2 & 0xc is 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null manager leaves nightMode at 0, so the x8 color is used.
            if (preferenceManager != null) {
                // read preferenceManager.isNightMode()
                nightMode = (preferenceManager.isNightMode()) ? 1 : 0;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (nightMode != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Resolves the color through the shimmer layout's resources: D4 when nightMode is 1,
            // x8 otherwise.
            shimmerBackgroundColor = ViewDataBinding.getColorFromResource(shimmerLayout, nightMode != 0 ? R.color.D4 : R.color.x8);
        }
        // Same mask as above, so the shimmer item and background are written only in passes that
        // computed them. In other passes shimmerBackgroundColor stays 0 and is never applied.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setPreferenceManager(preferenceManager);


            ViewBindingAdapter.setBackground(this.shimmerLayout, Converters.convertColorToDrawable((shimmerBackgroundColor)));
        }
        // Includes are executed in every pass, whatever the bits, so their own pending changes are
        // flushed together with this binding's.
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(newFeedButton);
        ViewDataBinding.executeBindingsOn(toastBinding);
    }
}
