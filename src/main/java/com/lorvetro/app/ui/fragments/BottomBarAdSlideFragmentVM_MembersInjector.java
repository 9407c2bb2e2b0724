package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes analyticsManager straight into the field, so that field must stay non-private. The view
 * model's constructor triggers this through the app component.
 */
@QualifierMetadata
@DaggerGenerated
public final class BottomBarAdSlideFragmentVM_MembersInjector
        implements MembersInjector<BottomBarAdSlideFragmentVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(BottomBarAdSlideFragmentVM instance) {
  }


  public static void injectAnalyticsManager(BottomBarAdSlideFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
