/*
 * Dagger-generated factory that builds the view model through its constructor, using seven
 * providers. Unlike the other factories here, the analytics manager comes first, followed by the
 * bus, the preference manager and four repositories. create is the only way in, since the
 * constructor is private. get resolves every provider on each call and passes the results to
 * newInstance.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are stored here in constructor order, and each one is asked for a value only when
   * get runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ProfileDataRepository> profileRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<VendorDataRepository> vendorRepositoryProvider;

  /**
   * The config repository is last here and in newInstance, where its parameter is called
   * configDataRepository.
   */
  private final Provider<ConfigDataRepository> configRepositoryProvider;

  private ProfileViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> busProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider,
      Provider<ConfigDataRepository> configRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.busProvider = busProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Seven providers are resolved per call and a new view model is returned. Reordering these
    // arguments would pass the wrong types only where neighbouring parameter types match, so the
    // order must follow the constructor exactly.
    return newInstance(analyticsManagerProvider.get(), busProvider.get(), preferenceManagerProvider.get(), profileRepositoryProvider.get(), userRepositoryProvider.get(), vendorRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> busProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ProfileDataRepository> profileRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider,
      Provider<ConfigDataRepository> configRepositoryProvider) {
    return new ProfileViewModel_Factory(analyticsManagerProvider, busProvider, preferenceManagerProvider, profileRepositoryProvider, userRepositoryProvider, vendorRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready instances, in the same order as get, without going
   * through any provider.
   */
  public static ProfileViewModel newInstance(AnalyticsManager analyticsManager, RxBus bus,
      PreferenceManager preferenceManager, ProfileDataRepository profileRepository,
      UserDataRepository userRepository, VendorDataRepository vendorRepository,
      ConfigDataRepository configDataRepository) {
    return new ProfileViewModel(analyticsManager, bus, preferenceManager, profileRepository, userRepository, vendorRepository, configDataRepository);
  }
}
