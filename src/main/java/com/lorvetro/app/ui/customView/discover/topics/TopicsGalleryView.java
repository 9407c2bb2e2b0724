/*
 * Drives the discover topics carousel. Three ViewPagers share one list of trending topics: the
 * third shows topic images, the second their titles and the first news pages, and a selection in
 * any one of them moves all three to the same position. initialize wires the adapters, listeners
 * and paddings once and starts the load. The view model then calls onContentLoaded to swap the
 * shimmer for the content. Tap callbacks read the gallery pager's current topic, start a search
 * screen through the activity kept by initialize and send an analytics event.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.TopicsGalleryViewBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.activities.TopicsActivity;
import com.lorvetro.app.ui.adapters.DiscoverPagerAdapter;
import com.lorvetro.app.ui.adapters.TopicsGalleryAdapter;
import com.lorvetro.app.ui.adapters.TopicsHeaderAdapter;
import com.lorvetro.app.ui.animation.transformers.DiscoverTitleTransformer;
import com.lorvetro.app.ui.animation.transformers.RelevancyOnboardingTransformer;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class TopicsGalleryView extends BaseFrameLayout<TopicsGalleryViewBinding, TopicsGalleryViewVM> implements TopicsGalleryViewNavigator {

    /**
     * Set by initialize and used by the callbacks that start search screens; it is null until
     * initialize runs.
     */
    HomeActivity activity;

    /**
     * Last selected position, used as the start value of the next scroll bar animation.
     */
    int currentPage = 0;
    /**
     * Kept so that a newer selection can cancel an animation that is still running.
     */
    ValueAnimator scrollAnimator;
    /**
     * new Handler() binds to the looper of the thread that builds the view; it is used to delay
     * opening a topic.
     */
    Handler handler = new Handler();

    public TopicsGalleryView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.I5;
    }

    @Override
    public TopicsGalleryViewVM createViewModel() {
        return new TopicsGalleryViewVM(this, getContext());
    }

    /**
     * Runs once per view model. loadTrendingTopics sets isLoaded as soon as the request is
     * subscribed, so later calls return here even while the topics are still loading. The adapters
     * are created before loadTrendingTopics because its result handler writes into them.
     */
    public void initialize(HomeActivity activity) {
        if (viewModel.isLoaded) {
            return;
        }

        this.activity = activity;
        // Initialize Trending Topics and News Adapters
        viewModel.galleryAdapter = new TopicsGalleryAdapter(this);
        viewModel.headerAdapter = new TopicsHeaderAdapter();
        viewModel.pagerAdapter = new DiscoverPagerAdapter(this, viewModel.preferenceManager.isNightMode());
        showShimmer(true);

        viewModel.loadTrendingTopics();

        binding.thirdPager.setAdapter(viewModel.galleryAdapter);
        binding.secondPager.setAdapter(viewModel.headerAdapter);
        binding.firstPager.setAdapter(viewModel.pagerAdapter);

        binding.secondTitleText.setOnClickListener(view -> openTopicsActivity(activity, view));
        updateLabels();


        // One listener serves all three pagers. Selecting 2 in the first pager starts the
        // animation and sets currentPage to 2, then moving the second pager fires this listener
        // again with 2. Because currentPage already equals 2, no second animation starts, and
        // setCurrentItem on a pager already at 2 does not fire the listener again, which ends the
        // chain.
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Don't implement
            }

            @Override
            public void onPageSelected(int position) {
                if (currentPage != position) {
                    if (scrollAnimator != null) {
                        scrollAnimator.cancel();
                    }
                    // Animates from the old position to the new one as a fraction of the last
                    // index. With 5 topics, moving from 1 to 3 sweeps the scroll bar from 0.25 to
                    // 0.75.
                    scrollAnimator = ValueAnimator.ofFloat(currentPage, position);
                    scrollAnimator.addUpdateListener(animation -> {
                        float animValue = (float) animation.getAnimatedValue();
                        float percent = animValue / (viewModel.galleryAdapter.getCount() - 1);
                        updateScroll(TopicsGalleryView.this, percent);
                    });
                    scrollAnimator.start();

                    // Updated after the animator has captured its start value, so the next
                    // selection starts from this position.
                    currentPage = position;
                }

                binding.secondPager.setCurrentItem(position);
                binding.thirdPager.setCurrentItem(position);
                binding.firstPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Don't implement
            }
        };
        binding.thirdPager.addOnPageChangeListener(onPageChangeListener);
        binding.secondPager.addOnPageChangeListener(onPageChangeListener);
        binding.firstPager.addOnPageChangeListener(onPageChangeListener);

        DisplayAgent displayAgent =
                InShortsApp.getInstance().getDisplayAgent();

        DisplayMetrics metrics = binding.getRoot().getResources().getDisplayMetrics();
        // Each side's padding is half the screen width left over after the item. On a 1080 px
        // screen where 100 dp is 300 px, each side gets (1080 - 300) / 2 = 390 px.
        int itemWidthPx = Utilities.dpToPxWithMetrics(100.0f, metrics);
        int titleItemWidthPx = Utilities.dpToPxWithMetrics(120.0f, metrics);
        int trPadding = (displayAgent.getScreenWidth() - itemWidthPx) / 2;
        int titlePadding = (displayAgent.getScreenWidth() - titleItemWidthPx) / 2;

        // Pad both sides so the 100dp topic page sits centered on screen.
        binding.thirdPager.setPadding(trPadding, 0, trPadding, 0);
        // Keeps up to five pages built on each side; with clipToPadding off, they are drawn in the
        // padding beside the centred page.
        binding.thirdPager.setOffscreenPageLimit(5);
        binding.thirdPager.setOverScrollMode(OVER_SCROLL_NEVER);
        binding.thirdPager.setClipToPadding(false);
        binding.thirdPager.setPageTransformer(false, new RelevancyOnboardingTransformer());

        // Same centring for the 120 dp title pages; the first pager is left unpadded.
        binding.secondPager.setPadding(titlePadding, 0, titlePadding, 0);
        binding.secondPager.setClipToPadding(false);
        binding.secondPager.setPageTransformer(false, new DiscoverTitleTransformer());
    }

    private void openTopicsActivity(HomeActivity activity, View view) {
        Intent openTopicsIntent = new Intent(getContext(), TopicsActivity.class);
        activity.startActivity(openTopicsIntent);

        viewModel.analyticsManager.sendDiscoverTopicViewAll();
    }

    private void openTopicResults(int position) {
        TrendingTopic tTopic = viewModel.galleryAdapter.getItem(position);
        SearchResultActivityStarter.startTopicSearch(
                activity, null, tTopic.getTag(), tTopic.getLabel(), tTopic.getType());

        viewModel.analyticsManager.sendDiscoverTopicClicked(tTopic.getLabel());
    }

    private void applyScrollPercent(float percent) {
        binding.scrollBar.setScrollPercent(percent);
    }

    /**
     * Always shows the shimmer and hides the more text. isLoading only decides whether the sweep
     * starts, so false leaves a still placeholder. In night mode the content is dimmed to 0.3
     * alpha.
     */
    public void showShimmer(boolean isLoading) {
        binding.shimmerLayout.setVisibility(VISIBLE);
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);

        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);

        binding.contentLayout.setAlpha(viewModel.preferenceManager.isNightMode() ? 0.3f : 1f);

        if (isLoading) {
            binding.shimmerLayout.startShimmerAnimation();
        }
        binding.moreText.setVisibility(GONE);
    }

    private void stopShimmer() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(GONE);
    }

    /**
     * Reveals the frame, the more text and the image pager; the view model calls this before the
     * adapters receive their items.
     */
    @Override
    public void onContentLoaded() {
        binding.rootFrame.setVisibility(VISIBLE);
        binding.moreText.setVisibility(VISIBLE);
        binding.thirdPager.setVisibility(VISIBLE);
        stopShimmer();
    }

    /**
     * Picks the topic from the image pager's current item, not from the currentPage field.
     */
    @Override
    public void onOpenCurrentTopic() {
        int currentPage = binding.thirdPager.getCurrentItem();
        TrendingTopic trendingTopic = viewModel.galleryAdapter.getItem(currentPage);
        SearchResultActivityStarter.startTopicSearch(
                activity, null, trendingTopic.getTag(), trendingTopic.getLabel(), trendingTopic.getType());
        viewModel.analyticsManager.sendDiscoverTopicViewMore(trendingTopic.getLabel());
    }

    /**
     * Smooth-scrolls the image pager to the tapped topic. The 200 ms delay lets that scroll play
     * before the search screen opens, and the topic is read from the adapter when the delay ends.
     */
    @Override
    public void onTopicSelected(int position) {
        binding.thirdPager.setCurrentItem(position, true);
        handler.postDelayed(() -> openTopicResults(position), 200);
    }

    /**
     * Starts the current topic's search with the tapped story's hash id, and logs both the label
     * and the hash id.
     */
    @Override
    public void onNewsModelClicked(ItemNewsDiscoverModel news) {
        int currentPage = binding.thirdPager.getCurrentItem();
        TrendingTopic trendingTopic = viewModel.galleryAdapter.getItem(currentPage);
        SearchResultActivityStarter.startTopicSearchWithNewsId(
                activity, null, trendingTopic.getTag(), trendingTopic.getLabel(),
                trendingTopic.getType(), news.getHashId());
        viewModel.analyticsManager.sendDiscoverTopicNewsClicked(
                trendingTopic.getLabel(),
                news.getHashId());
    }

    /**
     * Picks the night or day gray for the first title, then sets all three label texts for the
     * current tenant.
     */
    private void updateLabels() {
        boolean isNightMode = viewModel.preferenceManager.isNightMode();
        int discoverGrayColor = UIUtils.getColorOrZero(getContext(),
                isNightMode ? R.color.x8 : R.color.g2);
        binding.firstTitleText.setTextColor(discoverGrayColor);
        Tenant tenant = viewModel.preferenceManager.getTenant();
        Utilities.setTenantText(getContext(), tenant, binding.firstTitleText, R.string.a2);
        Utilities.setTenantText(getContext(), tenant, binding.secondTitleText, R.string.b2);
        Utilities.setTenantText(getContext(), tenant, binding.moreText, R.string.c2);
    }

    /**
     * Static helper the animator listener uses to push a fraction to the scroll bar.
     */
    static void updateScroll(TopicsGalleryView v,
                             float percent) {
        v.applyScrollPercent(percent);
    }
}
