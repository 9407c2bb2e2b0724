/*
 * A Dagger MembersInjector that sets the one injected field of ShareUsCardViewModel. The
 * constructor keeps the provider, and injectMembers passes its value to the static setter, which
 * writes the field directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareUsCardViewModel_MembersInjector implements MembersInjector<ShareUsCardViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ShareUsCardViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ShareUsCardViewModel instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(ShareUsCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
