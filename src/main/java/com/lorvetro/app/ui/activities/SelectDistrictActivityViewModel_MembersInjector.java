/*
 * Sets the preference manager and the search and user repositories on a
 * SelectDistrictActivityViewModel. The constructor keeps the three providers. injectMembers gets
 * one value from each and passes it to the matching static method, which assigns the field
 * directly.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SelectDistrictActivityViewModel_MembersInjector implements MembersInjector<SelectDistrictActivityViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SearchDataRepository> searchRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  public SelectDistrictActivityViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchDataRepository> searchRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so whether instances are shared between view models
   * depends on the providers' bindings.
   */
  @Override
  public void injectMembers(SelectDistrictActivityViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSearchDataRepository(instance, searchRepositoryProvider.get());
    injectUserDataRepository(instance, userRepositoryProvider.get());
  }

  public static void injectPreferenceManager(SelectDistrictActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Named for the repository type, while the field it writes is searchRepository, the one
   * loadDistricts uses.
   */
  public static void injectSearchDataRepository(SelectDistrictActivityViewModel instance,
      SearchDataRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectUserDataRepository(SelectDistrictActivityViewModel instance,
      UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
