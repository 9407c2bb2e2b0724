package com.lorvetro.app.ui.customView.cardView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.PaymentDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated. Writes the analytics manager, payment repository and RxBus directly to fields,
 * which therefore cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class PaymentCardViewVM_MembersInjector implements MembersInjector<PaymentCardViewVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(PaymentCardViewVM instance) {
    }

    public static void injectAnalyticsManager(PaymentCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPaymentDataRepository(PaymentCardViewVM instance, PaymentDataRepository paymentDataRepository) {
        instance.paymentDataRepository = paymentDataRepository;
    }

    public static void injectRxBus(PaymentCardViewVM instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
