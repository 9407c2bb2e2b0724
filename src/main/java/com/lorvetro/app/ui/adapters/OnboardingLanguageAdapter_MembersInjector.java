/*
 * Dagger members injector that sets the preferenceManager field of an OnboardingLanguageAdapter.
 * create wraps the provider in a new injector. Each injectMembers call pulls a value from the
 * provider and passes it to the static helper, which writes the field directly, so the helper can
 * also be called without a provider.
 */
package com.lorvetro.app.ui.adapters;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata(
    {
    }
)
public final class OnboardingLanguageAdapter_MembersInjector implements MembersInjector<OnboardingLanguageAdapter> {
  @Override
  public void injectMembers(OnboardingLanguageAdapter instance) {
    // get() is called once per injected instance, not cached by this injector.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<OnboardingLanguageAdapter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new OnboardingLanguageAdapter_MembersInjector(preferenceManagerProvider);
  }

  public static void injectPreferenceManager(OnboardingLanguageAdapter instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private OnboardingLanguageAdapter_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }
}
