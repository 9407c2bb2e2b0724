/*
 * Fills TopicsAdapter's preferenceManager field, asking the Provider for a value once per
 * injectMembers call.
 */
package com.lorvetro.app.ui.adapters;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TopicsAdapter_MembersInjector implements MembersInjector<TopicsAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public TopicsAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(TopicsAdapter instance) {
    // The value is fetched at injection time, not when the injector is built.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

    public static void injectPreferenceManager(TopicsAdapter instance, PreferenceManager preferenceManager) {
        // Writes the package-private field directly, which is why this class sits in
        // TopicsAdapter's package.
        instance.preferenceManager = preferenceManager;
    }
}
