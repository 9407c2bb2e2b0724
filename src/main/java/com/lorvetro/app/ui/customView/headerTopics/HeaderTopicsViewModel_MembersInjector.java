/*
 * Copies a PreferenceManager and a SearchDataRepository into a HeaderTopicsViewModel, taking one
 * value from each stored provider every time injectMembers runs. The static setters write the view
 * model's package-visible fields, so this class and HeaderTopicsViewModel must stay in the same
 * package.
 */
package com.lorvetro.app.ui.customView.headerTopics;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HeaderTopicsViewModel_MembersInjector implements MembersInjector<HeaderTopicsViewModel> {
  /**
   * get() is called on each injection. Whether every view model gets the same object depends on
   * the provider's binding.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  public HeaderTopicsViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
  }

  @Override
  public void injectMembers(HeaderTopicsViewModel instance) {
    // The preference manager is set first. If the second provider fails, only that field stays
    // null.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
  }

  /**
   * Assigns directly with no null check, so it can be used to set one field by itself.
   */
  public static void injectPreferenceManager(HeaderTopicsViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSearchDataRepository(HeaderTopicsViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }
}
