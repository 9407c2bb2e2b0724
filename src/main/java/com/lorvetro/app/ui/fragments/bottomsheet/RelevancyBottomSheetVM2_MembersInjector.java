/*
 * Dagger-generated members injector that fills the six repository, analytics, bus and preference
 * fields of RelevancyBottomSheetVM2. It keeps one Provider per field, supplied through the static
 * create factory. injectMembers asks each provider for an instance and assigns it with the
 * matching static inject method. The static methods write straight to the package-private fields,
 * so they can also be called without an injector instance.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyBottomSheetVM2_MembersInjector implements MembersInjector<RelevancyBottomSheetVM2> {
  /**
   * One provider per injected field, set once in the constructor and never replaced.
   */
  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<VendorDataRepository> vendorRepositoryProvider;
  private final Provider<UserDataRepository> userRepositoryProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Calls each provider's get at injection time, so whether instances are shared depends on the
   * provider bindings; each field is assigned independently, so the order of these calls has no
   * effect here.
   */
  @Override
  public void injectMembers(RelevancyBottomSheetVM2 instance) {
    injectRelevancyRepository(instance, relevancyRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectVendorRepository(instance, vendorRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * The only way to obtain an injector, since the constructor is private; it passes the providers
   * through unchanged.
   */
  public static MembersInjector<RelevancyBottomSheetVM2> create(
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new RelevancyBottomSheetVM2_MembersInjector(relevancyRepositoryProvider, analyticsManagerProvider, rxBusProvider, vendorRepositoryProvider, userRepositoryProvider, preferenceManagerProvider);
  }

  private RelevancyBottomSheetVM2_MembersInjector(
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Each static inject method assigns one field directly, with no null check on the value.
   */
  public static void injectRelevancyRepository(RelevancyBottomSheetVM2 instance,
      RelevancyDataRepository relevancyRepository) {
    instance.relevancyRepository = relevancyRepository;
  }

  public static void injectAnalyticsManager(RelevancyBottomSheetVM2 instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRxBus(RelevancyBottomSheetVM2 instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectVendorRepository(RelevancyBottomSheetVM2 instance,
      VendorDataRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }

  public static void injectUserRepository(RelevancyBottomSheetVM2 instance,
      UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferenceManager(RelevancyBottomSheetVM2 instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
