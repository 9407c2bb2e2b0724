/*
 * Fills the three package-visible dependency fields of NotificationPrefFragmentVM from providers.
 * injectMembers takes one value from each provider and assigns it through a static setter. The
 * view model's constructor starts this through the app component.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationPrefFragmentVM_MembersInjector implements MembersInjector<NotificationPrefFragmentVM> {
  /**
   * Each provider is asked for a value once per injectMembers call, so its binding decides whether
   * instances are shared.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NotificationPrefFragmentVM_MembersInjector(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(NotificationPrefFragmentVM instance) {
    // All three fields are set before the view model's constructor goes on to read
    // preferenceManager.
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * The static setters each assign one field without using the providers.
   */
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
