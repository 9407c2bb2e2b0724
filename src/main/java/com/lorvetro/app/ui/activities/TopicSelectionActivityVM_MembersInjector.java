/*
 * Supplies a TopicSelectionActivityVM with its user repository, preference manager and analytics
 * manager. The constructor stores one provider per dependency. injectMembers takes one value from
 * each and passes it to a static method that assigns the matching field directly.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopicSelectionActivityVM_MembersInjector implements MembersInjector<TopicSelectionActivityVM> {
  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TopicSelectionActivityVM_MembersInjector(Provider<UserDataRepository> userRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Every call gets values from the providers again, and whether they are shared instances depends
   * on their bindings. Calling it twice on one instance overwrites all three fields.
   */
  @Override
  public void injectMembers(TopicSelectionActivityVM instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectUserRepository(TopicSelectionActivityVM instance,
      UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPreferenceManager(TopicSelectionActivityVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Stores the analytics manager used for fetch errors, save results and topic taps.
   */
  public static void injectAnalyticsManager(TopicSelectionActivityVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
