/*
 * Dagger-generated injector that fills five non-private fields of NativeMagazineCardViewModel: the
 * native magazine and news repositories, the analytics manager, an OkHttpClient and an RxBus. The
 * constructor keeps one provider for each field. injectMembers calls each provider's get once per
 * injection and passes the result to a static setter that assigns the field directly. Adding,
 * removing or renaming an injected field in the view model requires this class to change in step
 * with it.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NativeMagazineDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
public final class NativeMagazineCardViewModel_MembersInjector implements MembersInjector<NativeMagazineCardViewModel> {
  private final Provider<NativeMagazineDataRepository> nativeMagazineDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The order of the parameters decides which provider feeds which field, so callers must pass the
   * providers in this exact order.
   */
  public NativeMagazineCardViewModel_MembersInjector(Provider<NativeMagazineDataRepository> nativeMagazineDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxBus> rxBusProvider) {
    this.nativeMagazineDataRepositoryProvider = nativeMagazineDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(NativeMagazineCardViewModel instance) {
    // The fields are set one after another with no checks. A provider that throws stops the
    // injection and leaves the later fields unset.
    injectNativeMagazineDataRepository(instance, nativeMagazineDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNewsDataRepository(instance, newsDataRepositoryProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectNativeMagazineDataRepository(NativeMagazineCardViewModel instance,
      NativeMagazineDataRepository nativeMagazineDataRepository) {
    instance.nativeMagazineDataRepository = nativeMagazineDataRepository;
  }

  public static void injectAnalyticsManager(NativeMagazineCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNewsDataRepository(NativeMagazineCardViewModel instance,
      NewsDataRepository newsDataRepository) {
    instance.newsDataRepository = newsDataRepository;
  }

  /**
   * The HTTP client is injected like any other field. Which client instance arrives depends only
   * on how the provider is bound.
   */
  public static void injectOkHttpClient(NativeMagazineCardViewModel instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectRxBus(NativeMagazineCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
