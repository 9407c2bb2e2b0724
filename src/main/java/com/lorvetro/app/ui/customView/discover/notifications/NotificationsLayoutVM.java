/*
 * Holds the injected repository, preferences and analytics for the notifications layout and loads
 * its items. The constructor fills those fields through the app component, so they are set before
 * the layout calls anything. loadNotifications fetches the discover feed for the current tenant on
 * an IO thread. It then converts up to the configured count of entries on the main thread and
 * passes them to the navigator. Errors are only printed.
 */
package com.lorvetro.app.ui.customView.discover.notifications;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.network.models.parse.DiscoverNotificationModel;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.discover.ItemNewsDiscoverModel;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationsLayoutVM extends
    BaseFrameLayoutVM<NotificationsLayoutNavigator> {

  ParseDataRepository repository;
  PreferenceManager preferences;
  AnalyticsManager analytics;
  /**
   * Set once the request has been subscribed, whether or not it later succeeds.
   * NotificationsLayout.initialize reads it so that the load is started only once.
   */
  boolean notificationsRequested = false;

  public NotificationsLayoutVM(NotificationsLayoutNavigator navigator, Context context) {
    super(navigator, context);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void loadNotifications() {
    // Takes items from the feed until the configured count is reached
    int expectedNumNotis = preferences.getDiscoverNumNotis();
    Tenant tenant = preferences.getTenant();

    repository.getDiscoverFeed(tenant)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(discoverResponse -> {
          List<ItemNewsDiscoverModel> notisList = new ArrayList<>();
          for (DiscoverNotificationModel notification : discoverResponse.getNews()) {
            notisList.add(ItemNewsDiscoverModel.fromNotification(notification));
            // The size check comes after the add, so at least one entry is kept even when the
            // configured count is zero or negative. With a count of 3 and 5 entries, the loop
            // stops after the third. With a count of 0, one entry is still kept.
            if (notisList.size() >= expectedNumNotis) {
              break;
            }
          }
          navigator.setNotificationsData(notisList);
        })
        .subscribeOn(Schedulers.io())
        .subscribe(discoverResponse -> { }, Throwable::printStackTrace);

    notificationsRequested = true;
  }
}
