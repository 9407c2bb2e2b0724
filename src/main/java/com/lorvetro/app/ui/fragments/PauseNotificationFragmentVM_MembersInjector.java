/*
 * Dagger-generated injector that fills the view model's three dependency fields, each from its own
 * provider. injectMembers asks each provider for an instance and assigns it through a static
 * helper. The helpers can also be called on their own to set a single field.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PauseNotificationFragmentVM_MembersInjector implements MembersInjector<PauseNotificationFragmentVM> {
  /**
   * Providers are stored here but not resolved. Each injectMembers call asks them again, so
   * whether instances are shared depends on their bindings.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PauseNotificationFragmentVM_MembersInjector(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(PauseNotificationFragmentVM instance) {
    // Assigns the repository, then the preference manager, then the analytics manager. The view
    // model's constructor reads preferenceManager only after this call returns.
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

    /**
     * Direct field assignment works because the target field has package access and this class is
     * in the same package.
     */
    public static void injectUserDataRepository(PauseNotificationFragmentVM instance,
    UserDataRepository userDataRepository) {
        instance.userDataRepository = userDataRepository;
    }

    public static void injectPreferenceManager(PauseNotificationFragmentVM instance,
        PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectAnalyticsManager(PauseNotificationFragmentVM instance,
        AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
