/*
 * Dagger members injector that writes an AnalyticsManager from its provider into
 * BottomBarAdSlideFragmentVM's package-visible analyticsManager field, using a static setter that
 * callers can also use directly.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BottomBarAdSlideFragmentVM_MembersInjector
        implements MembersInjector<BottomBarAdSlideFragmentVM> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BottomBarAdSlideFragmentVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(BottomBarAdSlideFragmentVM instance) {
    // One provider lookup is made per injection, and the result goes straight to the field.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }


  public static void injectAnalyticsManager(BottomBarAdSlideFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
