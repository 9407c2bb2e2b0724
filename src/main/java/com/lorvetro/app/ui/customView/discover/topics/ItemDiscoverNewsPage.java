/*
 * Shows one topic's suggested news as a vertical list, with a shimmer placeholder while the list
 * loads. The page passes itself to its view model as the navigator. bindTopic hands the topic and
 * gallery callbacks to the view model, starts the search, attaches the adapter that the search
 * built and starts the shimmer. onContentLoaded later hides the shimmer.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ItemDiscoverNewsPageBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;

public class ItemDiscoverNewsPage extends BaseFrameLayout<ItemDiscoverNewsPageBinding, ItemDiscoverNewsPageVM> implements ItemDiscoverNewsPageNavigator {

    public ItemDiscoverNewsPage(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }

    @Override
    public ItemDiscoverNewsPageVM createViewModel() {
        return new ItemDiscoverNewsPageVM(this, getContext());
    }

    /**
     * Order matters here: loadNews reads topic and galleryNavigator and replaces
     * viewModel.adapter, so the fields are set first and the adapter is attached only after the
     * call.
     */
    public void bindTopic(TrendingTopic topic, TopicsGalleryViewNavigator navigator) {
        viewModel.topic = topic;
        viewModel.galleryNavigator = navigator;
        viewModel.loadNews();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(viewModel.adapter);
        // Results come back through the main-thread scheduler, so onContentLoaded runs after this
        // method returns and stops the shimmer started here.
        startShimmer();
    }

    private void startShimmer() {
        binding.shimmerLayout.setVisibility(VISIBLE);
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);

        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);

        binding.shimmerLayout.startShimmerAnimation();
    }

    private void stopShimmer() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(GONE);
    }

    /**
     * The view model calls this both when results arrive and when the search fails, so the shimmer
     * is hidden in either case.
     */
    @Override
    public void onContentLoaded() {
        stopShimmer();
    }
}
