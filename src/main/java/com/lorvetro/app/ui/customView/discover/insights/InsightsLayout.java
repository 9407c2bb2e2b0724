/*
 * Shows a horizontal strip of insight cards with a shimmer while it loads and a custom scroll bar.
 * initialize sets up the header texts, starts the shimmer, sizes the list from the screen width,
 * and attaches the adapter and a scroll listener that moves ScrollBar; then it asks
 * InsightsLayoutVM to load. The view model answers through setInsightsCardData, and card taps
 * arrive through onInsightCardClicked, which opens the insights topic search.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.ViewInsightsLayoutBinding;
import com.lorvetro.app.network.models.insights.InsightsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.adapters.InsightsAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

public class InsightsLayout extends BaseFrameLayout<ViewInsightsLayoutBinding, InsightsLayoutVM> implements InsightsLayoutNavigator {

  /**
   * Created in initialize before the load starts, so it is already set when the load's
   * setInsightsCardData callback arrives.
   */
  InsightsAdapter adapter;
  HomeActivity activity;

  public InsightsLayout(Context context) {
    super(context);
  }

  private void setScrollProgress(float percent) {
    binding.scrollBar.setScrollPercent(percent);
  }

  private void setupViews() {
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    int color = UIUtils.getColorOrZero(getContext(), nightMode ? R.color.x8 : R.color.g2);
    binding.titleText.setTextColor(color);

    Tenant tenant = viewModel.preferenceManager.getTenant();
    Utilities.setTenantText(getContext(), tenant, binding.titleText, R.string.X1);
    Utilities.setTenantText(getContext(), tenant, binding.viewAllButton, R.string.b2);
    // The listener reads the activity field at click time. initialize assigns that field before
    // calling setupViews.
    binding.viewAllButton.setOnClickListener(v -> {
      SearchResultActivityStarter.startTopicSearch(activity, null, "insights", "Insights", "LIVE_CARD_NATIVE");
      viewModel.analyticsManager.sendDiscoverInsightsViewAll();
    });
  }

  @Override
  public void onInsightCardClicked(InsightsCard model) {
    // A null card opens the insights search without a focused card and logs a view-more event,
    // while a card opens the search at its hash id. getContext() is cast to Activity, so the
    // layout needs an Activity context.
    if (model != null) {
      SearchResultActivityStarter.startTopicSearchWithCard((Activity) getContext(), null, "insights", "Insights", "LIVE_CARD_NATIVE", model.getHashId(), 0, null);
      viewModel.analyticsManager.sendDiscoverInsightsClicked(model.getHashId());
    } else {
      SearchResultActivityStarter.startTopicSearch((Activity) getContext(), null, "insights", "Insights", "LIVE_CARD_NATIVE");
      viewModel.analyticsManager.sendDiscoverInsightsViewMore();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.V5;
  }

  @Override
  public void setInsightsCardData(List cardList) {
    // The shimmer is stopped and removed before the items reach the adapter, so only the real
    // cards remain visible.
    binding.shimmerLayout.stopShimmer();
    binding.shimmerLayout.setVisibility(GONE);
    adapter.setItems(cardList);
  }

  @Override
  public InsightsLayoutVM createViewModel() {
    return new InsightsLayoutVM(this, getContext());
  }


  public void initialize(HomeActivity activity) {
    // The flag lives in the view model and loadInsights sets it as soon as it subscribes, so a
    // second call returns before anything is rebuilt or loaded again.
    if (viewModel.initialized) {
      return;
    }
    this.activity = activity;
    setupViews();
    setupShimmer(true);

    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();


    int width = displayAgent.getScreenWidthPx();
    // Each item is 5/12 of the screen wide and the list is 1.6533333 times that tall: 1080px gives
    // (int)449.99 = 449px wide and (int)742.35 = 742px high.
    int itemWidth = (int) (width * 0.41666666f);
    int ratioHeight = (int) (itemWidth * 1.6533333f);

    Utilities.setViewHeight(binding.insightsRecycler, ratioHeight);

    int numChildren = binding.insightsContainer.getChildCount();
    // The container's existing children get the same width as real items, so the loading layout
    // lines up with the cards.
    for (int i = 0; i < numChildren; i++) {
      Utilities.setWidth(binding.insightsContainer.getChildAt(i), itemWidth);

    }

    // The gap between items assumed by the scroll math below. 10dp is 30px at density 3.
    int offset = Utilities.dpToPxWithMetrics(10, displayMetrics);

    Utilities.dpToPxWithMetrics(20, displayMetrics);

    adapter = new InsightsAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    binding.insightsRecycler.setLayoutManager(layoutManager);
    binding.insightsRecycler.setAdapter(adapter);

    binding.insightsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) binding.insightsRecycler.getLayoutManager();
        int index = manager.findLastVisibleItemPosition();
        View lastView = manager.findViewByPosition(index);
        // Position is how far the list has scrolled: the last visible item's start in the content,
        // index × (itemWidth + offset), minus its left edge on screen. The range is all item
        // widths plus the gaps, minus the screen width. With a 1080px screen, 449px items, 30px
        // gaps and 5 items the range is 2245 + 120 − 1080 = 1285, and index 2 at left 600 gives
        // 958 − 600 = 358, so progress is 0.28.
        int scrollWidth = (adapter.getItemCount() * itemWidth) + (adapter.getItemCount() - 1) * offset;
        scrollWidth -= width;

        int left = lastView.getLeft();
        float position = (index * (itemWidth + offset)) - left;

        float percent = position / scrollWidth;
        setScrollProgress(percent);
      }
    });

    viewModel.loadInsights();
  }

  /**
   * With animate false the shimmer is set up and shown but stays still.
   */
  public void setupShimmer(boolean animate) {
    binding.shimmerLayout.setVisibility(VISIBLE);
    binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
    binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
    binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
    binding.shimmerLayout.setRepeatDelay(0);
    binding.shimmerLayout.setDuration(1000);
    binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);

    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    // The height uses the system display metrics and is 75/124 of the screen width: 1080px gives
    // 653px.
    int imageWidth = (int) (75 * screenWidth / 124f);
    ConstraintLayout.LayoutParams shimmerParams = (ConstraintLayout.LayoutParams) binding.shimmerLayout.getLayoutParams();
    shimmerParams.height = imageWidth;
    binding.shimmerLayout.setLayoutParams(shimmerParams);

    // Night mode dims the container to 30% opacity.
    binding.insightsContainer.setAlpha(viewModel.preferenceManager.isNightMode() ? 0.3f : 1.0f);
    if (animate) {
      binding.shimmerLayout.startShimmer();
    }
  }
}
