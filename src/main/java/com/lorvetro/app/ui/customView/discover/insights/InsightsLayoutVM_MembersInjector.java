/*
 * Fills the three @Inject fields of InsightsLayoutVM from providers. injectMembers takes one
 * object from each provider on every call, in the order search repository, preference manager,
 * analytics manager. It hands each object to a static setter that assigns the package-private
 * field directly, and each setter can also be called on its own. Whether get() returns a new or a
 * shared object depends on how each provider is bound.
 */
package com.lorvetro.app.ui.customView.discover.insights;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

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
public final class InsightsLayoutVM_MembersInjector implements MembersInjector<InsightsLayoutVM> {
  // One provider per injected field, fixed at construction.
  private final Provider<SearchDataRepository> searchRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InsightsLayoutVM_MembersInjector(Provider<SearchDataRepository> searchRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(InsightsLayoutVM instance) {
    // Each call pulls a value from every provider again, so injecting twice can replace the
    // fields.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectSearchRepository(InsightsLayoutVM instance,
      SearchDataRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectPreferenceManager(InsightsLayoutVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(InsightsLayoutVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
