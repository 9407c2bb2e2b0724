/*
 * Dagger-generated injector that takes a PreferenceManager from its provider and assigns it to the
 * view model's preferenceManager field. injectMembers asks the provider on each call. The static
 * helper assigns the field directly, which works because the field is reachable from this package.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PersonalizeFeedFragmentVM_MembersInjector implements MembersInjector<PersonalizeFeedFragmentVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PersonalizeFeedFragmentVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(PersonalizeFeedFragmentVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

    public static void injectPreferenceManager(PersonalizeFeedFragmentVM instance,
    PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
