/*
 * Fills the two injected fields of StocksExpandedBottomSheetVM. injectMembers takes one
 * AnalyticsManager and then one StocksManager from the providers given to the constructor. It
 * hands each to a static setter that writes the field directly. The setters can also be called
 * alone with a ready instance. Because they write fields directly, those fields must be visible
 * from this package.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.stocks.StocksManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StocksExpandedBottomSheetVM_MembersInjector
    implements MembersInjector<StocksExpandedBottomSheetVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<StocksManager> stocksManagerProvider;

  public StocksExpandedBottomSheetVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StocksManager> stocksManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stocksManagerProvider = stocksManagerProvider;
  }

  /**
   * Each provider's get() is called on every injection, so the value received is whatever that
   * binding supplies at the time; nothing is cached in this class.
   */
  @Override
  public void injectMembers(StocksExpandedBottomSheetVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectStocksManager(instance, stocksManagerProvider.get());
  }

  public static void injectAnalyticsManager(StocksExpandedBottomSheetVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectStocksManager(StocksExpandedBottomSheetVM instance,
      StocksManager stocksManager) {
    instance.stocksManager = stocksManager;
  }
}
