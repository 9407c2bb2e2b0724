package com.lorvetro.app.ui.customView.vendor.userinterest;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes each dependency straight into a VendorUserInterestViewModel field. Renaming those fields,
 * or making them private, breaks these assignments. Each method sets one field and nothing here
 * fixes an order between them.
 */
@DaggerGenerated
@QualifierMetadata
public final class VendorUserInterestViewModel_MembersInjector implements MembersInjector<VendorUserInterestViewModel> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(VendorUserInterestViewModel instance) {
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

    public static void injectRxBus(VendorUserInterestViewModel instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
