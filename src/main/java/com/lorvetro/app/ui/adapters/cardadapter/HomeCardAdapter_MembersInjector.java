/*
 * Dagger members injector for HomeCardAdapter: on each injectMembers call it takes a
 * PreferenceManager from the provider and assigns it to the adapter's preferenceManager field.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeCardAdapter_MembersInjector implements MembersInjector<HomeCardAdapter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public HomeCardAdapter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(HomeCardAdapter instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(HomeCardAdapter instance,
      PreferenceManager preferenceManager) {
    // This is a direct field write, so preferenceManager has to stay visible to this package.
    instance.preferenceManager = preferenceManager;
  }
}
