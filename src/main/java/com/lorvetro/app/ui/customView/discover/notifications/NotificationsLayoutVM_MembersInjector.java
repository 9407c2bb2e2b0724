/*
 * Dagger-generated injector that fills the three package-visible fields of NotificationsLayoutVM.
 * It keeps one Provider per field. injectMembers asks each provider for a value and assigns it
 * through the static inject methods, in the order repository, preferences, analytics. The static
 * methods can also be called on their own to set a single field.
 */
package com.lorvetro.app.ui.customView.discover.notifications;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ParseDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsLayoutVM_MembersInjector implements MembersInjector<NotificationsLayoutVM> {
  /**
   * The providers are only stored at construction. Values are fetched on each injectMembers call,
   * so whether instances are shared depends on how these providers are scoped.
   */
  private final Provider<ParseDataRepository> repositoryProvider;
  private final Provider<PreferenceManager> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsProvider;

  public NotificationsLayoutVM_MembersInjector(Provider<ParseDataRepository> repositoryProvider,
      Provider<PreferenceManager> preferencesProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(NotificationsLayoutVM instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(NotificationsLayoutVM instance,
      ParseDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(NotificationsLayoutVM instance,
      PreferenceManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(NotificationsLayoutVM instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }
}
