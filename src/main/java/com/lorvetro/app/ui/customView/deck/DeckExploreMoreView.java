/*
 * Shows an "explore more" tile for a deck. bind fills the tile from an ExploreMoreItem: a heading,
 * a tenant-specific count subtitle and an image strip. It also switches between completed and
 * not-completed styling. The images go through the presenter's prepareImages before a new adapter
 * receives them. Click listeners given to this view are moved onto the gradient background and
 * remembered, so bind and setOnClickListener can run in either order.
 */
package com.lorvetro.app.ui.customView.deck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tenant.Tenant;

import com.lorvetro.app.R;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;

import adapter.ExploreMoreImageAdapter;

import databinding.ViewDeckExploreMoreBinding;

import base.BaseCustomView;
import base.BaseListAdapter;

import mvp.DeckExploreMoreMvpView;
import mvp.DeckExploreMorePresenter;

import util.ViewUtils;

public class DeckExploreMoreView extends BaseCustomView<ViewDeckExploreMoreBinding, DeckExploreMorePresenter> implements DeckExploreMoreMvpView {

    /**
     * This is the last listener passed to setOnClickListener, or null if none was ever given.
     */
    private OnClickListener moreClickListener;

    public DeckExploreMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeckExploreMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public DeckExploreMorePresenter createPresenter() {
        return new DeckExploreMorePresenter(this, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_deck_explore_more;
    }

    public void bind(ExploreMoreItem item, boolean showAsCompleted) {
        Tenant tenant = item.getTenant();
        // In the completed style the check icon is shown and the completed gradient is used at 0.9
        // alpha. Otherwise the icon is removed from layout and the plain gradient is used at 0.75
        // alpha.
        if (showAsCompleted) {
            binding.completedIcon.setVisibility(VISIBLE);
            binding.gradientBackground.setBackgroundResource(R.drawable.gradient_deck_explore_more_completed);
            binding.gradientBackground.setAlpha(0.9f);
            // The completed string gets the total count twice, filling two format arguments. For
            // example, a count of 12 supplies 12 and 12.
            binding.subtitle.setText(ViewUtils.getTenantString(getContext(), tenant, R.string.deck_explore_more_completed_subtitle, item.getTotalCount(), item.getTotalCount()));
        } else {
            binding.completedIcon.setVisibility(GONE);
            binding.gradientBackground.setBackgroundResource(R.drawable.gradient_deck_explore_more);
            binding.gradientBackground.setAlpha(0.75f);
            binding.subtitle.setText(ViewUtils.getTenantString(getContext(), tenant, R.string.deck_explore_more_subtitle, item.getTotalCount()));
        }
        binding.title.setText(item.getHeading());
        // A fresh adapter is made on each bind, so no items from an earlier bind carry over.
        BaseListAdapter<String> arrayAdapter = new ExploreMoreImageAdapter();
        binding.imageList.setAdapter(arrayAdapter);
        arrayAdapter.setItems(presenter.prepareImages(item.getImages()));
        // This keeps any listener given earlier through setOnClickListener, so that call may come
        // before or after bind.
        binding.gradientBackground.setOnClickListener(moreClickListener != null ? moreClickListener : DeckExploreMoreView::onMoreClick);
    }

    /**
     * This is the fallback used when no listener was set. It does nothing.
     */
    private static void onMoreClick(View view) {

    }

    /**
     * This override does not attach the listener to this view itself. It goes only to the gradient
     * background and is stored for later binds.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        moreClickListener = listener;
        binding.gradientBackground.setOnClickListener(listener);
    }

}
