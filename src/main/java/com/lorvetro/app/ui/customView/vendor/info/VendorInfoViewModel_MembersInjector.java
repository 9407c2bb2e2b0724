/*
 * Sets the dependencies of an already constructed VendorInfoViewModel as a Dagger members
 * injector: injectMembers pulls one value from each provider and hands it to a static setter,
 * which writes the view model's field directly. The view model's fields must therefore be visible
 * to this package.
 */
package com.lorvetro.app.ui.customView.vendor.info;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VendorInfoViewModel_MembersInjector implements MembersInjector<VendorInfoViewModel> {
  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public VendorInfoViewModel_MembersInjector(Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(VendorInfoViewModel instance) {
    // Each get() runs at injection time, so whether this view model shares an instance with others
    // is decided by the provider's binding, not here.
    injectVendorDataRepository(instance, vendorDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

    public static void injectVendorDataRepository(VendorInfoViewModel instance, VendorDataRepository vendorDataRepository) {
        instance.vendorDataRepository = vendorDataRepository;
    }

    public static void injectAnalyticsManager(VendorInfoViewModel instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
