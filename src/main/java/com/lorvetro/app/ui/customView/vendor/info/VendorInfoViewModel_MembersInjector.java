package com.lorvetro.app.ui.customView.vendor.info;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes each dependency straight into a VendorInfoViewModel field, so those fields must stay
 * visible to this package and keep these names.
 */
@DaggerGenerated
@QualifierMetadata
public final class VendorInfoViewModel_MembersInjector implements MembersInjector<VendorInfoViewModel> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(VendorInfoViewModel instance) {
    }

    public static void injectVendorDataRepository(VendorInfoViewModel instance, VendorDataRepository vendorDataRepository) {
        instance.vendorDataRepository = vendorDataRepository;
    }

    public static void injectAnalyticsManager(VendorInfoViewModel instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
