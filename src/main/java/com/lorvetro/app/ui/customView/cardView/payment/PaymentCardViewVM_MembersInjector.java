/*
 * Fills the dependency fields of a PaymentCardViewVM through Dagger's MembersInjector interface.
 * injectMembers takes an analytics manager, a payment data repository and an RxBus from their
 * Providers and writes each into the view model through a matching static method.
 */
package com.lorvetro.app.ui.customView.cardView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.PaymentDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentCardViewVM_MembersInjector implements MembersInjector<PaymentCardViewVM> {
  /**
   * Providers rather than ready objects are stored, so nothing is created until injectMembers
   * runs, and each run calls get() again.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public PaymentCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(PaymentCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

    /**
     * Direct field assignment means the view model's field must not be private. Each static method
     * can also set its single field on its own.
     */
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
