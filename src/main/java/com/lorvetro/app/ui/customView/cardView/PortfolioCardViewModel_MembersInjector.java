/*
 * A Dagger members injector that fills a PortfolioCardViewModel's repository, RxBus and analytics
 * fields. It keeps one provider per dependency. injectMembers asks each provider for an instance
 * and passes it to a static helper that assigns the matching field directly. Each static helper
 * can also be called on its own to set a single field.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.PortfolioDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PortfolioCardViewModel_MembersInjector implements MembersInjector<PortfolioCardViewModel> {
  /**
   * Providers are asked for a value on each injectMembers call, not at construction.
   */
  private final Provider<PortfolioDataRepository> portfolioDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PortfolioCardViewModel_MembersInjector(
      Provider<PortfolioDataRepository> portfolioDataRepositoryProvider,
      Provider<RxBus> rxBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.portfolioDataRepositoryProvider = portfolioDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(PortfolioCardViewModel instance) {
    // Fields are set in a fixed order: repository, bus, then analytics.
    injectPortfolioDataRepository(instance, portfolioDataRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPortfolioDataRepository(PortfolioCardViewModel instance,
      PortfolioDataRepository portfolioDataRepository) {
    instance.portfolioDataRepository = portfolioDataRepository;
  }

  public static void injectRxBus(PortfolioCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectAnalyticsManager(PortfolioCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
