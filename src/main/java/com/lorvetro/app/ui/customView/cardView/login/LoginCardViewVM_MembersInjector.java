/*
 * Fills a LoginCardViewVM with its analytics manager, RxBus and user data repository, each taken
 * from a stored Dagger provider. injectMembers pulls one value per provider and passes it to a
 * static setter that writes the field directly. The static setters also let a caller set one field
 * without a provider.
 */
package com.lorvetro.app.ui.customView.cardView.login;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginCardViewVM_MembersInjector implements MembersInjector<LoginCardViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Providers are only stored; no value is fetched until injectMembers.
   */
  public LoginCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginCardViewVM instance) {
    // The order is analytics, bus, user data; a get() that throws leaves the later fields unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(LoginCardViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Direct field write with no null check.
   */
  public static void injectRxBus(LoginCardViewVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectUserDataRepository(LoginCardViewVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
