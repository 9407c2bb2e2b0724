/*
 * Fills the two injected fields of StocksCardsViewVM as a Dagger MembersInjector. The constructor
 * stores a provider for analytics and one for the user data repository. injectMembers takes one
 * value from each provider and hands it to a public static setter that assigns the field directly,
 * so those fields must stay visible to this package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StocksCardsViewVM_MembersInjector implements MembersInjector<StocksCardsViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public StocksCardsViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(StocksCardsViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(StocksCardsViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserDataRepository(StocksCardsViewVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
