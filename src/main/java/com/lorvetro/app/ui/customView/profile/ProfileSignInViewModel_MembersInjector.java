/*
 * Gives ProfileSignInViewModel its preference manager, taken from the stored provider in
 * injectMembers or passed straight to the public static setter.
 */
package com.lorvetro.app.ui.customView.profile;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated. Sets the preference field directly, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSignInViewModel_MembersInjector implements MembersInjector<ProfileSignInViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ProfileSignInViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(ProfileSignInViewModel instance) {
    // The provider is asked each time injectMembers runs, not at construction, so a view model
    // injected twice gets whatever the provider returns on the second call.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(ProfileSignInViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
