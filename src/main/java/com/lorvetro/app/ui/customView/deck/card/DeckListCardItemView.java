/*
 * A card for one deck list entry: a heading, a count subtitle and a horizontal strip of cover
 * images that scrolls by itself. bindCard sets up the strip's layout manager and adapter and
 * records the reversed flag in the view model. It also applies the night or day theme, sizes the
 * strip from the display bucket and wires clicks to a DeckListItemClick action. startAutoScroll
 * reads the reversed flag, so it must come after bindCard. The scroll runnable is kept in a field
 * so the window attach and detach callbacks can restart or stop it.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.DeckCoverCardItemViewBinding;
import com.lorvetro.app.models.DeckListCardData;
import com.lorvetro.app.ui.adapters.deck.DeckListCardItemImageAdapter;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.app.ui.base.ActionPerformer;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckListCardItemView
        extends BaseFrameLayout<DeckCoverCardItemViewBinding, DeckListCardItemViewModel>
        implements DeckCoverCardItemViewNavigator {

    private Runnable autoScrollRunnable;

    public DeckListCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeckListCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every color and drawable is chosen from isNightMode() at call time, so a theme change shows
     * only at the next bindCard.
     */
    private void applyTheme() {
        final boolean isNightModeOn = viewModel.preferenceManager.isNightMode();
        binding.container.setBackgroundResource(isNightModeOn ? R.color.p1 : R.color.o1);
        binding.titleView.setTextColor(UIUtils.getColorOrZero(getContext(),
                isNightModeOn ? R.color.t1 : R.color.s1));
        binding.subtitleView.setTextColor(UIUtils.getColorOrZero(getContext(),
                isNightModeOn ? R.color.r1 : R.color.q1));
        binding.actionButton.setBackground(UIUtils.getDrawableSafe(getContext(),
                isNightModeOn ? R.drawable.y : R.drawable.x));
        binding.icon.setImageDrawable(UIUtils.getDrawableSafe(getContext(),
                isNightModeOn ? R.drawable.H3 : R.drawable.I3));
    }

    /**
     * Each tick scrolls the strip 10dp over 500 ms at linear speed and then reposts itself 500 ms
     * later. The strip moves about 20dp per second until the callbacks are removed. The direction
     * is fixed at -1 when the view model is reversed.
     */
    public void startAutoScroll() {
        final int scrollAmount = Utilities.dpIntToPx(10);
        final Interpolator interpolator = new LinearInterpolator();
        final int direction = viewModel.reversed ? -1 : 1;
        // Cancels any earlier loop first, so repeated binds of a recycled view do not stack
        // several loops.
        if (autoScrollRunnable != null) {
            binding.recyclerView.removeCallbacks(autoScrollRunnable);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int duration = 500;
                binding.recyclerView.smoothScrollBy(scrollAmount * direction, 0, interpolator, duration);
                binding.recyclerView.postDelayed(this, duration);
            }
        };
        autoScrollRunnable = runnable;
        binding.recyclerView.post(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the saved loop on reattach; removing it first keeps it from being queued twice.
        if (autoScrollRunnable != null) {
            binding.recyclerView.removeCallbacks(autoScrollRunnable);
            binding.recyclerView.post(autoScrollRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop while the view is off-window.
        if (autoScrollRunnable != null) {
            binding.recyclerView.removeCallbacks(autoScrollRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v1;
    }

    @Override
    public DeckListCardItemViewModel createViewModel() {
        return new DeckListCardItemViewModel(this, getContext());
    }

    public void bindCard(DeckListCardData deckListCardData, ActionPerformer performer, boolean reversed) {
        Tenant tenant = viewModel.preferenceManager.getTenant();

        // The adapter, layout manager and reversed flag are all replaced on every bind, so a
        // recycled view carries nothing over from its last card.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setScrollable(false);
        BaseRecyclerViewAdapter<String> adapter = new DeckListCardItemImageAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewModel.reversed = reversed;
        // The reverse layout starts the strip from its end side; startAutoScroll pairs this with
        // direction -1.
        if (reversed) {
            layoutManager.setReverseLayout(true);
        }
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);

        binding.titleView.setAutoFit(true);
        binding.titleView.setText(deckListCardData.getHeading());

        binding.subtitleView.setAutoFit(true);
        binding.subtitleView.setText(
                Utilities.getTenantFormattedString(getContext(), tenant, R.string.r1,
                        deckListCardData.getTotalCount()));
        adapter.replaceItems(viewModel.toImageUrls(deckListCardData.getImages()));

        applyTheme();

        // The strip height is a share of the screen's long side, picked by display bucket and
        // isAlwaysEnabled(). For example, a 2400px long side in bucket xl with isAlwaysEnabled()
        // false gives 0.08 × 2400 = 192px, truncated by the int cast.
        ViewGroup.LayoutParams lp = binding.recyclerView.getLayoutParams();
        float hRatio;
        DisplayAgent.Bucket displayBucket = InShortsApp.getInstance().getDisplayAgent().getBucket();
        switch (displayBucket) {
            case l:
                hRatio = viewModel.preferenceManager.isAlwaysEnabled() ? 0.05f : 0.07f;
                break;
            case xl:
                hRatio = viewModel.preferenceManager.isAlwaysEnabled() ? 0.07f : 0.08f;
                break;
            case xxl:
                hRatio = viewModel.preferenceManager.isAlwaysEnabled() ? 0.08f : 0.1f;
                break;
            default:
                hRatio = viewModel.preferenceManager.isAlwaysEnabled() ? 0.04f : 0.05f;
        }
        lp.height = (int) (InShortsApp.getScreenLongSidePx() * hRatio);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.recyclerView.setLayoutParams(lp);

        // Both the click area and the container send the same DeckListItemClick for this card.
        binding.clickArea.setOnClickListener(
                v -> performer.handleAction(new Action.DeckListItemClick(deckListCardData)));
        binding.container.setOnClickListener(
                v -> performer.handleAction(new Action.DeckListItemClick(deckListCardData)));
    }
}
