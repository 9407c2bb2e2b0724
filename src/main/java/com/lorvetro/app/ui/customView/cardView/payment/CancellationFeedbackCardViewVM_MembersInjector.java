package com.lorvetro.app.ui.customView.cardView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated. It assigns the analytics manager and the two repositories straight to fields,
 * so those fields must stay non-private and in this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class CancellationFeedbackCardViewVM_MembersInjector implements MembersInjector<CancellationFeedbackCardViewVM> {
    // Members are injected through the static methods below
    @Override
    public void injectMembers(CancellationFeedbackCardViewVM instance) {
    }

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
