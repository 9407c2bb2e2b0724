/*
 * Dagger-generated members injector that fills the preferenceManager field of
 * UserProfileActionConfirmationBottomSheetVM. create wraps one provider, and injectMembers takes
 * an instance from it and assigns it through the static injectPreferenceManager method.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileActionConfirmationBottomSheetVM_MembersInjector implements MembersInjector<UserProfileActionConfirmationBottomSheetVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  @Override
  public void injectMembers(UserProfileActionConfirmationBottomSheetVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<UserProfileActionConfirmationBottomSheetVM> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UserProfileActionConfirmationBottomSheetVM_MembersInjector(preferenceManagerProvider);
  }

  private UserProfileActionConfirmationBottomSheetVM_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Writes the package-private field directly, so it can run without an injector instance.
   */
  public static void injectPreferenceManager(UserProfileActionConfirmationBottomSheetVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
