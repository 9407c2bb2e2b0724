/*
 * Fills the analytics manager and payment data repository fields of a SubscriptionCardViewVM
 * through Dagger's MembersInjector interface. Each value is taken from its Provider when
 * injectMembers runs.
 */
package com.lorvetro.app.ui.customView.cardView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.PaymentDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionCardViewVM_MembersInjector implements MembersInjector<SubscriptionCardViewVM> {
  /**
   * The Providers are read on every injectMembers call, not once in the constructor.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  public SubscriptionCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
  }

  @Override
  public void injectMembers(SubscriptionCardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
  }

    /**
     * Sets the field directly, so the view model's field must not be private. The method can also
     * be used alone.
     */
    public static void injectAnalyticsManager(SubscriptionCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPaymentDataRepository(SubscriptionCardViewVM instance, PaymentDataRepository paymentDataRepository) {
        instance.paymentDataRepository = paymentDataRepository;
    }
}
