/*
 * Dagger-generated injector that sets the package-private preferenceManager field of a
 * FullStoryPugmarkFragmentVM from a provider; the view model's constructor triggers it through the
 * app component.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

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
public final class FullStoryPugmarkFragmentVM_MembersInjector implements MembersInjector<FullStoryPugmarkFragmentVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FullStoryPugmarkFragmentVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(FullStoryPugmarkFragmentVM instance) {
    // Asks the provider for a value on each injection; whether it returns a shared instance
    // depends on the provider's binding scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(FullStoryPugmarkFragmentVM instance, PreferenceManager preferenceManager) {
    // A direct field write works because both classes share a package and the field is not
    // private.
    instance.preferenceManager = preferenceManager;
  }
}
