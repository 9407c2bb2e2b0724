/*
 * Sets the preferenceManager field of a DeckFeedbackQuestionFragmentVM. injectMembers asks the
 * stored provider for a PreferenceManager on each call and passes it to the static
 * injectPreferenceManager, which assigns the field directly. Calling that static method with a
 * manager already in hand skips the provider.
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
public final class DeckFeedbackQuestionFragmentVM_MembersInjector implements MembersInjector<DeckFeedbackQuestionFragmentVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DeckFeedbackQuestionFragmentVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(DeckFeedbackQuestionFragmentVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(DeckFeedbackQuestionFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
