/*
 * Fills the PreferenceManager field of DFPTheatreCardViewModel from a provider. injectMembers
 * fetches a value from the provider on each call and passes it to the static setter. The setter
 * writes the field directly, which works only because the field is not private and both classes
 * share a package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DFPTheatreCardViewModel_MembersInjector implements MembersInjector<DFPTheatreCardViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DFPTheatreCardViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(DFPTheatreCardViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(DFPTheatreCardViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
