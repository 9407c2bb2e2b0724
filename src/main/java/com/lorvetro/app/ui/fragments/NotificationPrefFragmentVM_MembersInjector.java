package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated setters that fill the view model's fields during the constructor's inject call.
 * Each one assigns directly, so those fields must not become private.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationPrefFragmentVM_MembersInjector implements MembersInjector<NotificationPrefFragmentVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(NotificationPrefFragmentVM instance) {
  }

  public static void injectUserDataRepository(NotificationPrefFragmentVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectAnalyticsManager(NotificationPrefFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(NotificationPrefFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
