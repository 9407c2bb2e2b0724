/*
 * Dagger-generated injector that sets the view model's package-visible preferenceManager field.
 * Each injectMembers call asks the provider for an instance and hands it to the static
 * injectPreferenceManager, which assigns the field directly.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchIntroPugmarkFragmentVM_MembersInjector implements MembersInjector<SearchIntroPugmarkFragmentVM> {

  @Override
  public void injectMembers(SearchIntroPugmarkFragmentVM instance) {
    injectPreferenceManager(instance, preferenceProvider.get());
  }

  private final Provider<PreferenceManager> preferenceProvider;

  public SearchIntroPugmarkFragmentVM_MembersInjector(
      Provider<PreferenceManager> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static void injectPreferenceManager(
      SearchIntroPugmarkFragmentVM instance, PreferenceManager preferenceManager) {
    // Plain field assignment, with no null check, so any value the provider returns is stored as
    // is.
    instance.preferenceManager = preferenceManager;
  }
}
