/*
 * A Dagger-generated injector that sets CustomErrorViewModel's preference manager. injectMembers
 * calls the provider's get() once per injection and writes the package-private field through the
 * static helper.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CustomErrorViewModel_MembersInjector implements MembersInjector<CustomErrorViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CustomErrorViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(CustomErrorViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(CustomErrorViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
