/*
 * Fills the analytics manager, RxBus and vendor repository fields of a
 * CreatorFollowButtonViewModel. The constructor keeps one provider per field. injectMembers asks
 * each provider for a value on every call and writes it directly into the matching package-private
 * field. The static inject methods expose each single assignment, so a field can be set without
 * the whole injector.
 */
package com.lorvetro.app.ui.customView.creator;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreatorFollowButtonViewModel_MembersInjector implements MembersInjector<CreatorFollowButtonViewModel> {
  @Override
  public void injectMembers(CreatorFollowButtonViewModel instance) {
    // Fields are written in a fixed order, but each assignment stands alone, so the order carries
    // no dependency between them.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectVendorDataRepository(instance, vendorDataRepositoryProvider.get());
  }

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;

  public CreatorFollowButtonViewModel_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
  }

  public static void injectAnalyticsManager(CreatorFollowButtonViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRxBus(CreatorFollowButtonViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectVendorDataRepository(CreatorFollowButtonViewModel instance,
      VendorDataRepository vendorDataRepository) {
    instance.vendorDataRepository = vendorDataRepository;
  }
}
