/*
 * Fills the four dependency fields of an existing VendorUserInterestViewModel as a Dagger members
 * injector. injectMembers asks each provider for a value and passes it to the matching static
 * setter, which assigns the field directly, so those fields must be visible to this package. The
 * static setters can also be called on their own with a value obtained elsewhere, without an
 * injector instance.
 */
package com.lorvetro.app.ui.customView.vendor.userinterest;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VendorUserInterestViewModel_MembersInjector implements MembersInjector<VendorUserInterestViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public VendorUserInterestViewModel_MembersInjector(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(VendorUserInterestViewModel instance) {
    // Fields are set in a fixed order: user repository, analytics, vendor repository, then bus.
    // Each assignment follows its own get() straight away, so a provider that throws leaves the
    // fields after it unset.
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectVendorDataRepository(instance, vendorDataRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

    public static void injectUserDataRepository(VendorUserInterestViewModel instance,
            UserDataRepository userDataRepository) {
        instance.userDataRepository = userDataRepository;
    }

    public static void injectAnalyticsManager(VendorUserInterestViewModel instance,
            AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectVendorDataRepository(VendorUserInterestViewModel instance,
            VendorDataRepository vendorDataRepository) {
        instance.vendorDataRepository = vendorDataRepository;
    }

    /**
     * Assigns whatever it is given, null included; no check is made here.
     */
    public static void injectRxBus(VendorUserInterestViewModel instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
