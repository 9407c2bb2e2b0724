/*
 * Supplies a TopicHomeCardViewModel with six dependencies: four repositories (search, news cards,
 * feed, payment), an AnalyticsManager and an RxBus. The constructor keeps one provider per
 * dependency. injectMembers asks each provider for a value and routes it through a static setter
 * that assigns the matching package-visible field on the instance. No setter checks for null, so
 * whatever a provider returns is stored as it is.
 */
package com.lorvetro.app.ui.customView.cardView.topichome;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicHomeCardViewModel_MembersInjector implements MembersInjector<TopicHomeCardViewModel> {
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  // Stores the providers without calling them, so no dependency is obtained until injectMembers
  // runs.
  public TopicHomeCardViewModel_MembersInjector(Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider) {
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(TopicHomeCardViewModel instance) {
    // Fields are filled in this order, with one get per provider per call. If a provider throws,
    // the fields after it stay unset while the earlier ones are already assigned.
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  // A plain field assignment with no other effect; calling it again simply overwrites the earlier
  // repository.
  public static void injectSearchDataRepository(TopicHomeCardViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectNewsCardDataRepository(TopicHomeCardViewModel instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectFeedDataRepository(TopicHomeCardViewModel instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }

  public static void injectPaymentDataRepository(TopicHomeCardViewModel instance,
      PaymentDataRepository paymentDataRepository) {
    instance.paymentDataRepository = paymentDataRepository;
  }

  public static void injectAnalyticsManager(TopicHomeCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Like the other static setters, it can be used on its own to assign only the rxBus field of an
  // existing view model.
  public static void injectRxBus(TopicHomeCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
