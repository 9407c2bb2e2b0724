/*
 * Copies a PreferenceManager and a SearchDataRepository into a FeedToolbarViewModel when
 * injectMembers runs, taking one value from each stored provider. Each assignment sits in its own
 * static setter, so a field can be set without the injector, and the fields must be reachable from
 * this package.
 */
package com.lorvetro.app.ui.customView.feedToolbar;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedToolbarViewModel_MembersInjector implements MembersInjector<FeedToolbarViewModel> {
  /**
   * Providers are queried again on every injection, so scoping decides whether instances are
   * shared.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  public FeedToolbarViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  @Override
  public void injectMembers(FeedToolbarViewModel instance) {
    // The preference manager is set before the search repository. A failing provider leaves the
    // later field empty.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
  }

  /**
   * Direct field write with no null check. Passing null clears the dependency.
   */
  public static void injectPreferenceManager(FeedToolbarViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSearchDataRepository(FeedToolbarViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }
}
