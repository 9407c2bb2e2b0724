/*
 * Dagger-generated injector that fills the four package-visible dependency fields of
 * SearchViewModel. It keeps one Provider per field. injectMembers asks each provider for a value
 * on every call and assigns it directly to the field. The static inject methods let a single field
 * be set on its own. SearchViewModel's constructor triggers this through the app component before
 * any other member uses these fields.
 */
package com.lorvetro.app.ui.customView.search;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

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
public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public SearchViewModel_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // Fields are assigned one after another in this order; each provider's get() is called per
    // injection, and any reuse of an instance depends on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static void injectAnalyticsManager(SearchViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceManager(SearchViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSearchDataRepository(SearchViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectUserDataRepository(SearchViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
