/*
 * Dagger member injector that fills SearchTopicsAdapter's three @Inject fields: preference
 * manager, search data repository and analytics manager. injectMembers asks each provider once per
 * call, in that order, and hands each value to a static setter that assigns the package-visible
 * field directly. The setters can also be called alone.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchTopicsAdapter_MembersInjector implements MembersInjector<SearchTopicsAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SearchTopicsAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The providers are asked afresh on every call; whether the objects are new or shared depends on
   * their bindings.
   */
  @Override
  public void injectMembers(SearchTopicsAdapter instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package.
   */
  public static void injectPreferenceManager(SearchTopicsAdapter instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSearchDataRepository(SearchTopicsAdapter instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectAnalyticsManager(SearchTopicsAdapter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
