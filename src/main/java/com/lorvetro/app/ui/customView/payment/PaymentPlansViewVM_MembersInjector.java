/*
 * Injects the analytics manager into an existing PaymentPlansViewVM; the view model is built
 * elsewhere and handed in, and this class only performs the field assignment.
 */
package com.lorvetro.app.ui.customView.payment;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated. Sets the analytics manager field directly, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentPlansViewVM_MembersInjector implements MembersInjector<PaymentPlansViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentPlansViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(PaymentPlansViewVM instance) {
    // The provider is resolved at injection time, not when the injector is constructed, so
    // creating the injector fetches nothing.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PaymentPlansViewVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
