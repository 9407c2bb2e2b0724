/*
 * Sets the two injected fields of ItemDiscoverNewsPageVM from the providers passed to the
 * constructor. injectMembers asks each provider for a value on every call and writes it straight
 * into the package-visible fields. Each static helper sets one field, so either dependency can be
 * assigned on its own.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ItemDiscoverNewsPageVM_MembersInjector implements MembersInjector<ItemDiscoverNewsPageVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<SearchDataRepository> searchRepositoryProvider;

  public ItemDiscoverNewsPageVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public void injectMembers(ItemDiscoverNewsPageVM instance) {
    // Both fields must be set before loadNews runs, because it reads preferences and then
    // searches.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectPreferenceManager(ItemDiscoverNewsPageVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSearchRepository(ItemDiscoverNewsPageVM instance,
      SearchDataRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
