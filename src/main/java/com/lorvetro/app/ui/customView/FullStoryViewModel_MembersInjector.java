/*
 * Implements Dagger's MembersInjector for FullStoryViewModel: injectMembers takes one
 * PreferenceManager from the provider and writes it into the view model's package-private field,
 * which onAttached later reads.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class FullStoryViewModel_MembersInjector implements MembersInjector<FullStoryViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FullStoryViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(FullStoryViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  // Static, so a caller that already holds a PreferenceManager can set the field directly without
  // going through a provider.
  public static void injectPreferenceManager(FullStoryViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
