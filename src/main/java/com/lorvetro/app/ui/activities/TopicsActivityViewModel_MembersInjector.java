/*
 * Sets the preference manager and search repository on a TopicsActivityViewModel. The constructor
 * keeps the two providers. injectMembers gets a value from each and hands it to the static method
 * that assigns the matching field.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopicsActivityViewModel_MembersInjector implements MembersInjector<TopicsActivityViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SearchDataRepository> searchRepositoryProvider;

  public TopicsActivityViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  /**
   * Each call asks both providers anew and overwrites both fields; whether instances are shared
   * follows from the providers' bindings.
   */
  @Override
  public void injectMembers(TopicsActivityViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectPreferenceManager(TopicsActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Writes searchRepository, which loadTopics uses to fetch topic sources.
   */
  public static void injectSearchRepository(TopicsActivityViewModel instance,
      SearchDataRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
