/*
 * Dagger-generated injector that sets WebViewActivityVM's analytics field. injectMembers takes one
 * instance from the provider on each call and passes it to the static setter. The setter writes
 * the package-visible field directly, so that field cannot be private.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebViewActivityVM_MembersInjector implements MembersInjector<WebViewActivityVM> {
  private final Provider<AnalyticsManager> analyticsProvider;

  public WebViewActivityVM_MembersInjector(Provider<AnalyticsManager> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WebViewActivityVM instance) {
    injectAnalytics(instance, this.analyticsProvider.get());
  }

  public static void injectAnalytics(WebViewActivityVM instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
