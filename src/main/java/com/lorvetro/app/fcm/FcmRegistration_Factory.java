/*
 * Creates FcmRegistration instances for Dagger from three providers. get() resolves the preference
 * manager, the analytics manager and the repository, in that order, and passes them to
 * newInstance, which calls the public constructor. No instance is kept, so each get() returns a
 * new object unless the caller scopes it.
 */
package com.lorvetro.app.fcm;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ParseDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmRegistration_Factory implements Factory<FcmRegistration> {
  private Provider<PreferenceManager> preferenceManagerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ParseDataRepository> parseRepositoryProvider;

  public FcmRegistration_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ParseDataRepository> parseRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.parseRepositoryProvider = parseRepositoryProvider;
  }

  @Override
  public FcmRegistration get() {
    return newInstance(preferenceManagerProvider.get(), analyticsManagerProvider.get(), parseRepositoryProvider.get());
  }

  /**
   * Static, so code can build an FcmRegistration from ready values without going through
   * providers.
   */
  public static FcmRegistration newInstance(PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager, ParseDataRepository parseRepository) {
    return new FcmRegistration(preferenceManager, analyticsManager, parseRepository);
  }
}
