/*
 * Dagger-generated member injector for SearchCreatorAdapter that holds one provider per injected
 * dependency. When injectMembers runs, it asks each provider for a value in turn and assigns
 * analytics, preferences and the search repository, in that order, to the adapter's fields. The
 * static setters write each field directly, so those three fields must be visible from this
 * package.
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
public final class SearchCreatorAdapter_MembersInjector implements MembersInjector<SearchCreatorAdapter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  public SearchCreatorAdapter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  /**
   * Each call requests fresh values from the providers; whether they return shared or new
   * instances depends on how they were bound.
   */
  @Override
  public void injectMembers(SearchCreatorAdapter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
  }

    /**
     * Static so a single field can be assigned without building an injector, by passing any
     * instance and value directly.
     */
    public static void injectAnalyticsManager(SearchCreatorAdapter instance,
            AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPreferenceManager(SearchCreatorAdapter instance,
            PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectSearchDataRepository(SearchCreatorAdapter instance,
            SearchDataRepository searchDataRepository) {
        instance.searchDataRepository = searchDataRepository;
    }
}
