/*
 * Dagger-generated injector that sets StocksBottomButtonViewVM's preference manager, user data
 * repository and analytics manager fields. It keeps one Provider per field. On each injectMembers
 * call it takes a value from each, in that order, and assigns it through a static method that
 * component code may also call directly. The fields must be visible within this package for the
 * assignments to compile.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
public final class StocksBottomButtonViewVM_MembersInjector implements MembersInjector<StocksBottomButtonViewVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StocksBottomButtonViewVM_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(StocksBottomButtonViewVM instance) {
    // One get() per provider per injection; each field is overwritten with whatever its provider
    // returns.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPreferenceManager(StocksBottomButtonViewVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectUserDataRepository(StocksBottomButtonViewVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectAnalyticsManager(StocksBottomButtonViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
