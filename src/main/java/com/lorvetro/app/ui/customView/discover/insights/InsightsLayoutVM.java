/*
 * Loads insight cards for the current tenant and passes them to the navigator. The constructor
 * asks the app component to inject the repository, preferences and analytics fields that
 * loadInsights and the layout read.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.network.models.insights.InsightsCard;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InsightsLayoutVM extends BaseFrameLayoutVM<InsightsLayoutNavigator> {
  @Inject
  SearchDataRepository searchRepository;
  @Inject
  PreferenceManager preferenceManager;
  @Inject
  AnalyticsManager analyticsManager;

  /**
   * Set once loadInsights has subscribed, not when the data arrives. InsightsLayout checks it to
   * skip setup the second time.
   */
  boolean initialized = false;

  public InsightsLayoutVM(InsightsLayoutNavigator navigator, Context context) {
    super(navigator, context);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void loadInsights() {
    Tenant tenant = preferenceManager.getTenant();
    int maxCards = preferenceManager.getDiscoverInsightsCard();
    // The fetch runs on the io scheduler, and results are handled on the main thread, where the
    // navigator touches views.
    searchRepository.fetchInsights(tenant)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnNext(response -> {
          List cardList = new ArrayList();
          if (response != null && response.getSuggestedNews() != null) {
            // count tracks cards examined, not cards kept, so a card without a header image still
            // uses up the limit. With maxCards 3 and [A, B without header, C, D], only A and C are
            // kept. At least one card is examined even when maxCards is zero or less.
            int count = 0;
            for (final InsightsCard model : response.getSuggestedNews()) {
              if (model.getHeaderImage() != null) {
                cardList.add(model);
              }
              count++;
              if (count >= maxCards) {
                break;
              }
            }
            // The empty card is appended even when no card qualifies, so the delivered list is
            // never empty.
            cardList.add(new InsightsCard()); // View All placeholder
            navigator.setInsightsCardData(cardList);
          }
        })
        .subscribe(response -> {
        }, throwable -> {
          // Failure leaves the layout untouched, as with a null response.
        });

    initialized = true;
  }
}
