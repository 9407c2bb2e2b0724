/*
 * A discover-screen view that shows a shimmer placeholder, asks its view model to load
 * notification items, and then fills a vertical RecyclerView with them. initialize builds the
 * adapter and list, starts the load, and applies night-mode colours and tenant texts. The view
 * model answers through setNotificationsData, which hides the shimmer and hands the items to the
 * adapter. Tapping the empty text opens a notification search, and onSearchSubmitted opens a news
 * search for a query; both also send an analytics event.
 */
package com.lorvetro.app.ui.customView.discover.notifications;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewNotificationsLayoutBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.adapters.NotificationListAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

public class NotificationsLayout extends BaseFrameLayout<ViewNotificationsLayoutBinding, NotificationsLayoutVM> implements
    NotificationsLayoutNavigator {

  HomeActivity homeActivity;
  NotificationListAdapter adapter;

  public NotificationsLayout(Context context) {
    super(context);
  }

  @Override
  public NotificationsLayoutVM createViewModel() {
    return new NotificationsLayoutVM(this, getContext());
  }

  /**
   * Must run before setNotificationsData, because that callback uses the adapter created here.
   */
  public void initialize(HomeActivity homeActivity) {
    // loadNotifications sets this flag as soon as it subscribes, so any later call returns at once
    // and keeps the existing adapter, list and homeActivity.
    if (viewModel.notificationsRequested) {
      return;
    }

    this.homeActivity = homeActivity;
    showShimmer(true);

    // The adapter receives this layout, which implements NotificationsLayoutNavigator, together
    // with the current night mode and tenant.
    adapter = new NotificationListAdapter(this, viewModel.preferences.isNightMode(),
        viewModel.preferences.getTenant());

    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    binding.notificationsList.setLayoutManager(linearLayoutManager);
    binding.notificationsList.setAdapter(adapter);
    // The load only starts here. Its result arrives later on the main thread through
    // setNotificationsData, after the colours below have been applied.
    viewModel.loadNotifications();

    applyThemeColors();

    // The lambda uses the method parameter rather than the field. Both hold the same activity once
    // initialize has passed its guard.
    binding.emptyText.setOnClickListener(v -> onSearchClicked(homeActivity, v));
  }

  private void applyThemeColors() {
    boolean nightMode = viewModel.preferences.isNightMode();
    int primaryTextColor = UIUtils.getColorOrZero(getContext(), nightMode ? R.color.x8 : R.color.g2);
    binding.titleText.setTextColor(primaryTextColor);
    if (nightMode) {
      binding.loadingView.setBackgroundResource(R.drawable.J3);
    } else {
      binding.loadingView.setBackgroundResource(R.drawable.K3);
    }
    Tenant tenant = viewModel.preferences.getTenant();
    Utilities.setTenantText(getContext(), tenant, binding.titleText, R.string.Y1);
    Utilities.setTenantText(getContext(), tenant, binding.emptyText, R.string.b2);
  }

  /**
   * Sets up an endless left-to-right sweep of 1000 ms with no pause between repeats. In night mode
   * the placeholder content is dimmed to 0.3 alpha. With animate false the shimmer is shown and
   * configured but does not move.
   */
  public void showShimmer(boolean animate) {

    binding.shimmerLayout.setVisibility(VISIBLE);
    binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
    binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
    binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
    binding.shimmerLayout.setRepeatDelay(0);
    binding.shimmerLayout.setDuration(1000);
    binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
    binding.contentLayout.setAlpha(viewModel.preferences.isNightMode() ? 0.3f : 1.0f);
    if (animate) {
      binding.shimmerLayout.startShimmerAnimation();
    }
  }

  /**
   * Stops the animation before hiding, so the infinite animator does not keep running on a gone
   * view.
   */
  private void hideShimmer() {
    binding.shimmerLayout.stopShimmerAnimation();
    binding.shimmerLayout.setVisibility(GONE);
  }

  private void onSearchClicked(HomeActivity context, View v) {
    SearchResultActivityStarter
        .startNotificationSearch(context);
    viewModel.analytics.sendDiscoverNotificationViewAll();
  }

  /**
   * Uses the homeActivity field, which is null until initialize has run.
   */
  @Override
  public void onSearchSubmitted(String query) {
    SearchResultActivityStarter.startNotificationSearchForNews(homeActivity, query);
    viewModel.analytics.sendDiscoverNotificationTapped(query);
  }

  @Override
  public int getLayoutId() {
    return R.layout.Z5;
  }

  /**
   * Called by the view model on the main thread. It replaces the shimmer with the list and passes
   * at most the configured number of items.
   */
  @Override
  public void setNotificationsData(List<ItemNewsDiscoverModel> notifications) {
    hideShimmer();
    adapter.setItems(notifications);
  }
}
