/*
 * Assigns PaymentSuccessViewVM's analytics manager from a provider in injectMembers, or from a
 * caller's value through the public static setter, which writes the field with no checks.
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
public final class PaymentSuccessViewVM_MembersInjector implements MembersInjector<PaymentSuccessViewVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentSuccessViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(PaymentSuccessViewVM instance) {
    // One provider lookup per injection; whether repeated lookups share a manager depends on how
    // the provider's binding is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PaymentSuccessViewVM instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
