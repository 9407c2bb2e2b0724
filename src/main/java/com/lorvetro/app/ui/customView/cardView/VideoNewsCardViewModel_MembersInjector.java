/*
 * Generated Dagger injector for the view model. injectMembers takes an AnalyticsManager from the
 * provider and stores it in the view model's package-private analytics field. It sets nothing
 * else, so the other view model fields are left to the view model and its caller.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class VideoNewsCardViewModel_MembersInjector implements MembersInjector<VideoNewsCardViewModel> {
  private final Provider<AnalyticsManager> analyticsProvider;

  public VideoNewsCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(VideoNewsCardViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(VideoNewsCardViewModel instance,
      AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
