package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TopicSelectionActivityVM. The view model reads preferenceManager
 * right after injection in its constructor, so that field must be set by then.
 */
@QualifierMetadata
@DaggerGenerated
public final class TopicSelectionActivityVM_MembersInjector implements MembersInjector<TopicSelectionActivityVM> {
  public static void injectUserRepository(TopicSelectionActivityVM instance,
      UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferenceManager(TopicSelectionActivityVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(TopicSelectionActivityVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
