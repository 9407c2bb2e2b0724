/*
 * Dagger members injector that fills OptionItemViewModel's preferenceManager field. injectMembers
 * asks the provider for a PreferenceManager on each call and passes it to the static setter, which
 * assigns the package-private field directly.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OptionItemViewModel_MembersInjector implements MembersInjector<OptionItemViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public OptionItemViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(OptionItemViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(OptionItemViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
