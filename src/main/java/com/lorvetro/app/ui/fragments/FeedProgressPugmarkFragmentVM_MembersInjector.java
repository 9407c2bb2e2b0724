/*
 * Fills the preferenceManager field of a FeedProgressPugmarkFragmentVM. injectMembers asks the
 * stored provider for a PreferenceManager each time it runs and hands it to the static
 * injectPreferenceManager, which assigns the field. Calling the static method directly skips the
 * provider.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedProgressPugmarkFragmentVM_MembersInjector implements MembersInjector<FeedProgressPugmarkFragmentVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FeedProgressPugmarkFragmentVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(FeedProgressPugmarkFragmentVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(FeedProgressPugmarkFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
