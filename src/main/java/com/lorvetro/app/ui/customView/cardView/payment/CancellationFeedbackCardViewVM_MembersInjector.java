/*
 * Fills the dependency fields of a CancellationFeedbackCardViewVM through Dagger's MembersInjector
 * interface. injectMembers takes an analytics manager, a feedback data repository and a payment
 * data repository from their Providers and assigns them in that order, each through its own static
 * method.
 */
package com.lorvetro.app.ui.customView.cardView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CancellationFeedbackCardViewVM_MembersInjector implements MembersInjector<CancellationFeedbackCardViewVM> {
  /**
   * Each dependency is kept as a javax.inject Provider and read with get() at injection time, not
   * at construction. An instance injected twice may therefore receive different objects if a
   * binding is unscoped.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  public CancellationFeedbackCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
  }

  @Override
  public void injectMembers(CancellationFeedbackCardViewVM instance) {
    // The order of the get() calls is the order in which the providers are asked. It matters only
    // if creating one dependency depends on another.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFeedbackDataRepository(instance, feedbackDataRepositoryProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
  }

    /**
     * Writes straight to the view model's field, which therefore must not be private. Other code
     * can call this to set one dependency without the rest.
     */
    public static void injectAnalyticsManager(CancellationFeedbackCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectFeedbackDataRepository(CancellationFeedbackCardViewVM instance, FeedbackDataRepository feedbackDataRepository) {
        instance.feedbackDataRepository = feedbackDataRepository;
    }

    public static void injectPaymentDataRepository(CancellationFeedbackCardViewVM instance, PaymentDataRepository paymentDataRepository) {
        instance.paymentDataRepository = paymentDataRepository;
    }
}
