/*
 * Writes the five injected dependencies into an OptionViewModel, taking a fresh value from each
 * provider on every injectMembers call. The static inject methods assign the package-private
 * fields directly, which is why the class lives in the same package. create only stores the
 * providers and does no lookups.
 */
package com.lorvetro.app.ui.customView.search;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionViewModel_MembersInjector implements MembersInjector<OptionViewModel> {
  // Fields are filled in a fixed order; if a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(OptionViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectVendorRepository(instance, vendorRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  // Stores the providers without calling them, so nothing is resolved until injectMembers runs.
  public static MembersInjector<OptionViewModel> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new OptionViewModel_MembersInjector(analyticsManagerProvider, preferenceManagerProvider, userRepositoryProvider, vendorRepositoryProvider, rxBusProvider);
  }

  // Each static setter writes exactly one field and can be called on its own with a value already
  // in hand, without a provider.
  @InjectedFieldSignature("com.lorvetro.app.ui.customView.search.OptionViewModel.analyticsManager")
  public static void injectAnalyticsManager(OptionViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.search.OptionViewModel.preferenceManager")
  public static void injectPreferenceManager(OptionViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.search.OptionViewModel.userRepository")
  public static void injectUserRepository(OptionViewModel instance,
      UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.search.OptionViewModel.vendorRepository")
  public static void injectVendorRepository(OptionViewModel instance,
      VendorDataRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }

  @InjectedFieldSignature("com.lorvetro.app.ui.customView.search.OptionViewModel.rxBus")
  public static void injectRxBus(OptionViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  // Held as providers rather than values, so each injection asks them again instead of reusing a
  // value from construction time.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<VendorDataRepository> vendorRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  // Private, so instances come only through create.
  private OptionViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider, Provider<RxBus> rxBusProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }
}
